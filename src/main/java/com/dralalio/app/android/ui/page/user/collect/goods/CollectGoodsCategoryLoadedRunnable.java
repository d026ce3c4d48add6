/*
 * Runnable that CollectGoodsCategoryCallback posts to the UI thread, so the fragment builds its
 * category popup there once the categories are parsed.
 */
package com.dralalio.app.android.ui.page.user.collect.goods;

class CollectGoodsCategoryLoadedRunnable implements Runnable {
    final CollectGoodsCategoryCallback callback;

    CollectGoodsCategoryLoadedRunnable(CollectGoodsCategoryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.setupCategoryPopup();
    }
}
