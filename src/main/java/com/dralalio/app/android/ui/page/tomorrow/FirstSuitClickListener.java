/*
 * Opens the detail screen of the first recommended suit when onDebouncedClick fires, reading the
 * static recommendDetail list of WhatToWearCompletedActivity.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class FirstSuitClickListener extends DebouncedClickListener {

    final WhatToWearCompletedActivity activity;

    FirstSuitClickListener(WhatToWearCompletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // An empty list makes the tap do nothing instead of failing on get(0).
        if (WhatToWearCompletedActivity.recommendDetail.mRecommendList.size() > 0) {
            activity.openSuitDetail(WhatToWearCompletedActivity.recommendDetail.mRecommendList.get(0).suit);
        }
    }
}
