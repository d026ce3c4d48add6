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
        // Once isLiked is true, clicks do nothing, and so do clicks before a suit has loaded.
        if (activity.isSuitShown && !activity.isLiked && activity.recommendDetail != null
                && activity.recommendDetail.suit != null) {
            activity.likeIcon.startAnimation(activity.loadingAnimation);
            activity.showLikeCount();
        }
    }
}
