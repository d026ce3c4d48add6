/*
 * Opens the topic pager at the tapped media item and then records a click statistic. VdsAgent sees
 * the click first. The model is captured when the listener is built during binding.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.fashion.detail.FashionTopicViewPagerActivity;
import com.dralalio.common.util.StringUtils;

class FashionMediaClickListener implements View.OnClickListener {
    final FashionMediaAdapter adapter;
    final FashionMediaModel model;

    FashionMediaClickListener(FashionMediaAdapter adapter, FashionMediaModel model) {

        this.adapter = adapter;
        this.model = model;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The model's type string is converted to an int by StringUtils.parseIntOrZero before it
        // is passed on.
        FashionTopicViewPagerActivity.start(adapter.context, model.topicId,
                model.mediaId, StringUtils.parseIntOrZero(model.type));
        // Sends the statistic with subtype "1" and the mediaId. The FashionRequestCallback it
        // passes ignores both success and failure.
        StatisticsController.getInstance(adapter.context).statClickWithSubType(202, "1", model.mediaId, new FashionRequestCallback(this));
    }
}
