/*
 * Posted to the UI thread by ShopkeeperInfoCallback, and calls onSave on that callback's activity.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.desc;

class ShopkeeperInfoRunnable implements Runnable {
    final ShopkeeperInfoCallback callback;

    ShopkeeperInfoRunnable(ShopkeeperInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.shopkeeperDescriptionActivity.onSave();
    }
}
