package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ToggleMenuListener extends DebouncedClickListener {
    final WhatToWearActivity activity;

    ToggleMenuListener(WhatToWearActivity whatToWearActivity) {
        activity = whatToWearActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Once isLiked is true, clicks do nothing. showLikeCount runs only after recommendDetail
        // has loaded.
        if (activity.isSuitShown && !activity.isLiked) {
            activity.likeIcon.startAnimation(activity.loadingAnimation);
            if (activity.recommendDetail != null) {
                activity.showLikeCount();
            }
        }
    }
}
