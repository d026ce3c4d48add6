/*
 * Click handler that hides the supplied tips view and saves a true channel_guide_tips flag in the
 * AppConfig singleton, so the dismissal outlasts the hidden view.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import android.view.View;

import com.dralalio.app.android.AppConfig;

class GuideTipsDismissListener implements View.OnClickListener {

    final ForumChannelActivity activity;

    final View view;

    GuideTipsDismissListener(ForumChannelActivity channelActivity, View view) {
        activity = channelActivity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.setVisibility(View.GONE);
        AppConfig.getInstance().putBoolean("channel_guide_tips", true);
    }

}
