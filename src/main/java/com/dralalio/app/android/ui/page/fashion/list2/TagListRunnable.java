/*
 * Runs on the UI thread and makes the adapter display the sort tags that TagListCallback already
 * set.
 */
package com.dralalio.app.android.ui.page.fashion.list2;

class TagListRunnable implements Runnable {
    final TagListCallback callback;

    TagListRunnable(TagListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.suitAdapter.showSortTags();
    }
}
