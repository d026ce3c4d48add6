/*
 * Routes a tap on the completed screen's share view to WhatToWearCompletedActivity.shareToQZone,
 * which builds the content and reports the outcome through ShareResultListener.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 分享点击事件
 */
class ShareClickListener extends DebouncedClickListener {
    final WhatToWearCompletedActivity activity;

    ShareClickListener(WhatToWearCompletedActivity activity) {
        this.activity = activity;
    }

    /**
     * The share button runs shareToQZone, which posts to QZone.
     */
    @Override
    public void onDebouncedClick(View view) {
        activity.shareToQZone();
    }
}
