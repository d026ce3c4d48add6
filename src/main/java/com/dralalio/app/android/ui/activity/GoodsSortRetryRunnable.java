/*
 * Sets the goods sort activity's load state to 1 on the UI thread; GoodsSortCategoryCallback posts
 * it after a failure.
 */
package com.dralalio.app.android.ui.activity;

class GoodsSortRetryRunnable implements Runnable{

    final GoodsSortCategoryCallback parent;

    GoodsSortRetryRunnable(GoodsSortCategoryCallback goodssortcategorycallback) {
        parent = goodssortcategorycallback;
    }

    @Override
    public void run() {
        parent.activity.setLoadState(1);
    }
}
