/*
 * Receives the topic detail response. Success casts it to TopicDetailModel and either renders it
 * at once or stores it on the activity for TransitionSetupRunnable. Failure sets up the navibar,
 * shows both request-error views and a toast, and clears both loading indicators.
 */
package com.dralalio.app.android.ui.page.topic.detail;

import android.view.View;
import android.widget.RelativeLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.subscriber.ModelSubscriber;
import com.dralalio.app.android.ui.page.topic.detail.model.TopicDetailModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

public final class TopicDetailCallback extends ModelSubscriber<CYZSModel> {
    final TopicDetailActivity activity;

    @Override
    public void onData(CYZSModel data) {
        // The cast throws ClassCastException if the response is any other CYZSModel type; a null
        // passes through.
        this.bindModel((TopicDetailModel) data);
    }

    @Override
    public void onFailure(String errMsg, String errCode) {
        // The navibar is set up here as well, since on failure no model arrives to render it.
        this.activity.initNavibar();
        this.activity.getCachedView(R.id.requestBad).setVisibility(View.VISIBLE);
        ((RelativeLayout) this.activity.getCachedView(R.id.requestBadLay)).setVisibility(View.VISIBLE);
        ImageLoadUtils.showToast(errMsg);
        this.activity.hideLoading();
        // Both the loading indicator and the preloading view are cleared, so neither stays over
        // the error views.
        this.activity.getCachedView(R.id.preLoadingView).setVisibility(View.GONE);
    }

    public void bindModel(TopicDetailModel model) {
        // Renders at once once the banner animation is over (touchClosed); otherwise stores the
        // model for TransitionSetupRunnable to render later.
        if (TopicDetailActivity.getTouchClosed(this.activity)) {
            TopicDetailActivity.renderTopic(this.activity, model);
        } else {
            TopicDetailActivity.setTopicModel(this.activity, model);
        }

    }

    TopicDetailCallback(TopicDetailActivity activity) {
        this.activity = activity;
    }
}
