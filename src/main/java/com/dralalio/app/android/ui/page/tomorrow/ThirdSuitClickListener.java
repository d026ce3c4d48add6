/*
 * Opens the detail screen of the third recommended suit when onDebouncedClick fires, reading the
 * static recommendDetail list of WhatToWearCompletedActivity.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ThirdSuitClickListener extends DebouncedClickListener {

    final WhatToWearCompletedActivity activity;

    ThirdSuitClickListener(WhatToWearCompletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Needs at least three entries; with two or fewer the tap does nothing instead of failing
        // on get(2).
        if (WhatToWearCompletedActivity.recommendDetail.mRecommendList.size() > 2) {
            activity.openSuitDetail(WhatToWearCompletedActivity.recommendDetail.mRecommendList.get(2).suit);
        }
    }
}
