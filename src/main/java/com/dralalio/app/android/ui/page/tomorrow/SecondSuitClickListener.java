/*
 * Opens the detail screen of the second recommended suit when onDebouncedClick fires, reading the
 * static recommendDetail list of WhatToWearCompletedActivity.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SecondSuitClickListener extends DebouncedClickListener {

    final WhatToWearCompletedActivity activity;

    SecondSuitClickListener(WhatToWearCompletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Needs at least two entries; with one or none, get(1) is never reached and the tap does
        // nothing.
        if (WhatToWearCompletedActivity.recommendDetail.mRecommendList.size() > 1) {
            activity.openSuitDetail(WhatToWearCompletedActivity.recommendDetail.mRecommendList.get(1).suit);
        }
    }
}
