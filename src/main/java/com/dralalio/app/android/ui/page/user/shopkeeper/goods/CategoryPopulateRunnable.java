/*
 * Runs populateCategoryPopup on the callback's activity; CategoryLoadCallback posts it through
 * runOnUiThread.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

class CategoryPopulateRunnable implements Runnable {

    final CategoryLoadCallback callback;

    CategoryPopulateRunnable(CategoryLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.populateCategoryPopup();
    }
}
