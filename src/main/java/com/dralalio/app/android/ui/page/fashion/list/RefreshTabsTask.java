/*
 * Runs on the UI thread after CategoryListCallback posts it, and asks the activity to show its
 * category fragment unless the activity is finishing.
 */
package com.dralalio.app.android.ui.page.fashion.list;

class RefreshTabsTask implements Runnable {

    final CategoryListCallback owner;

    RefreshTabsTask(CategoryListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.activity.isFinishing()) {
            owner.activity.showCategoryFragment();
        }
    }
}
