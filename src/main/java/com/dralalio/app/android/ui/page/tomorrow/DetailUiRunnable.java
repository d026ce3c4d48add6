/*
 * Applies a recommendation detail result to the activity on the UI thread. On success the detail
 * is stored in the activity and in WhatToWearCompletedActivity's static field. canRecommend is
 * copied into isFirstLoad and the recommendation count into stateCode, and then the views are
 * updated. On error, isDataLoaded is set and either the message or a fixed string is shown.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSRecommendsDetail;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

class DetailUiRunnable implements Runnable {
    final RecommendDetailCallback outer;
    final DataMessage response;

    DetailUiRunnable(RecommendDetailCallback recommendDetailCallback, DataMessage dataMessage) {
        outer = recommendDetailCallback;
        response = dataMessage;
    }

    @Override
    public void run() {
        if (!response.isError()) {
            outer.activity.recommendDetail = (CYZSRecommendsDetail) response.dataDetail;
            WhatToWearCompletedActivity.recommendDetail = outer.activity.recommendDetail;
            outer.activity.isFirstLoad = outer.activity.recommendDetail.canRecommend;
            outer.activity.stateCode = outer.activity.recommendDetail.mRecommendList.size();
            LogUtil.debug("---> now load data, canRecommend = " + outer.activity.isFirstLoad + " ,mRecommendListSize = " + outer.activity.stateCode);
            // When no recommendation is possible, the content is hidden. The completed page opens
            // at this point only if no entry animation is pending.
            if (!outer.activity.isFirstLoad) {
                outer.activity.contentLayout.setVisibility(View.GONE);
                if (!outer.activity.playEntryAnimation) {
                    outer.activity.openCompletedPage();
                }
            }
            // Binding is skipped while playEntryAnimation is set. If the wear view is visible, it
            // pulses and the content is shown before the binding.
            if (!outer.activity.playEntryAnimation) {
                if (outer.activity.wearView.getVisibility() == View.VISIBLE) {
                    outer.activity.wearView.startPulse();
                    outer.activity.contentLayout.setVisibility(View.VISIBLE);
                }
                outer.activity.bindRecommendDetail(outer.activity.recommendDetail, outer.activity.suitImage, outer.activity.cityIcon, outer.activity.weatherLabel, outer.activity.cityTextView, outer.activity.temperatureView);
                outer.activity.bindGoods();
            }
            // pageMode 4 also loads the category recommendations. Both paths return here, so the
            // code below runs only for error results.
            if (outer.activity.pageMode == 4) {
                outer.activity.loadRecommends();
                return;
            }
            return;
        }
        // Only the error path sets isDataLoaded in this runnable.
        outer.activity.isDataLoaded = true;
        if (TextUtils.isEmpty(response.msg)) {
            ImageLoadUtils.showResToast(2131231365);
        } else {
            ImageLoadUtils.showToast(response.msg);
        }
    }
}
