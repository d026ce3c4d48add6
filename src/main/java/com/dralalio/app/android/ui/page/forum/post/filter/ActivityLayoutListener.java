/*
 * Fires once on the editor's first global layout. It posts message 1001, which EditPhotoHandler
 * answers by calling setupFilters.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.view.ViewTreeObserver;

class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final EditPhotoActivity activity;

    ActivityLayoutListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if (activity.isFirstLoad) {
            // The flag is cleared before posting, so later layout passes do not queue 1001 again.
            activity.isFirstLoad = false;
            activity.handler.sendEmptyMessageDelayed(1001, 500L);
        }
    }
}
