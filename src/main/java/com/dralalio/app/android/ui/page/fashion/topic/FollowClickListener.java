/*
 * Click handler for the follow button: flips the topic's isCollected flag and passes the new state
 * to the activity's updateFollowState.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
    final FashionTopicDetailActivity activity;
    final TopicInfo model;

    FollowClickListener(FashionTopicDetailActivity activity, TopicInfo model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The flag is changed before the call, so updateFollowState receives a model that already
        // holds the target state.
        if (model.isCollected) {
            model.isCollected = false;
            activity.updateFollowState(false, model);
        } else {
            model.isCollected = true;
            activity.updateFollowState(true, model);
        }
    }
}
