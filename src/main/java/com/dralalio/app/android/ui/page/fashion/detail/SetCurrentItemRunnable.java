/*
 * Moves the pager to the activity's currentIndex without smooth scrolling. MediaListRunnable posts
 * it with a 100 ms delay after installing the new adapter.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

class SetCurrentItemRunnable implements Runnable {
    final MediaListRunnable parent;

    SetCurrentItemRunnable(MediaListRunnable mediaListRunnable) {
        this.parent = mediaListRunnable;
    }

    @Override
    public void run() {
        this.parent.parent.activity.viewPager.setCurrentItem(this.parent.parent.activity.currentIndex, false);
    }
}
