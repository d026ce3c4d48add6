/*
 * Runnable that finishes the activity held by the ShopInfoCallback's loader. It is posted to the
 * UI thread when the shop user cannot be parsed.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

class FinishActivityTask implements Runnable {
    final ShopInfoCallback owner;

    FinishActivityTask(ShopInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.finish();
    }
}
