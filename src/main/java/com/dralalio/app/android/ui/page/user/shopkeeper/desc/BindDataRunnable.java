package com.dralalio.app.android.ui.page.user.shopkeeper.desc;

/**
 * Runs bindData on the UI thread after the callback has set shopKeeper.
 */
class BindDataRunnable implements Runnable {
    final ShopkeeperDescriptionCallback callback;

    BindDataRunnable(ShopkeeperDescriptionCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.bindData();
    }
}
