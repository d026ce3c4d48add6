/*
 * Dismisses the topic guide tip when it is tapped and shows the follow button in its place.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.view.View;

import com.dralalio.app.android.AppConfig;

class GuideTipsClickListener implements View.OnClickListener {
    final FashionTopicDetailActivity activity;
    final View tipsView;

    GuideTipsClickListener(FashionTopicDetailActivity activity, View tipsView) {
        this.activity = activity;
        this.tipsView = tipsView;
    }

    @Override
    public void onClick(View v) {
        activity.followLayout.setVisibility(View.VISIBLE);
        tipsView.setVisibility(View.GONE);
        // Saves the dismissal in AppConfig under topic_guide_tips.
        AppConfig.getInstance().putBoolean("topic_guide_tips", true);
    }
}
