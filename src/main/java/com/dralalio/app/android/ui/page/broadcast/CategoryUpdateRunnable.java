/*
 * Shows the category popup of the activity that the given CategoryListCallback belongs to; it is
 * run on the UI thread.
 */
package com.dralalio.app.android.ui.page.broadcast;

/**
 * type: 用来更新显示数据
 */
class CategoryUpdateRunnable implements Runnable {

    final CategoryListCallback callback;

    CategoryUpdateRunnable(CategoryListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.showCategoryPopup();
    }
}
