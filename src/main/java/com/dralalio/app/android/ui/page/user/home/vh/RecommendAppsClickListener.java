/*
 * Opens the app recommendation page from the user page after logging a recommendApps event.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.setting.AppRecommendActivity;

/**
 * 推荐app的点击跳转
 */

class RecommendAppsClickListener extends DebouncedClickListener {

    final RecommendVH holder;

    RecommendAppsClickListener(RecommendVH vh) {
        this.holder = vh;
    }

    @Override
    public void onDebouncedClick(View v) {
        //统计推荐APP
        EventStats.trackEventWithType("mine", "recommendApps", "mine", "click", null);
        // This opens the whole list; a tap on one recommended app goes to
        // ExternalAppClickListener, which uses the same RecommendVH holder type.
        AppRecommendActivity.start(holder.mContext);
    }

}
