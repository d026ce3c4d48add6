/*
 * Runs on the UI thread after DetailCallback has stored the detail. It shows the detail's name as
 * the title, makes the content area open sharing, then calls onDetailLoaded.
 */
package com.dralalio.app.android.ui.page.manual;

class DetailRunnable implements Runnable{
    final DetailCallback callback;

    DetailRunnable(DetailCallback callback){
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.titleView.setText(callback.activity.detail.name);
        callback.activity.contentContainer.setOnClickListener(new ShareClickListener(this));
        callback.activity.onDetailLoaded();
    }
}
