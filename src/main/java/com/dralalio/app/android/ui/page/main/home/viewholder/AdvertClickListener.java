/*
 * Handles taps on a suit advert image. With a non-empty link in the holder's model, it opens that
 * link, logs a waterfall item click and sends a suit click stat whose reply goes to a
 * SuitAdvertCallback. With a null or empty link it does nothing beyond the instrumentation hook.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class AdvertClickListener implements View.OnClickListener {

    final HomeSuitAdvertVH mHolder;

    AdvertClickListener(HomeSuitAdvertVH holder) {
        mHolder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (!TextUtils.isEmpty(mHolder.mData.link)) {
            DeepLinkRouter.openUri(mHolder.mData.link, mHolder.mContext, true);
            EventStats.trackEventWithType(null, "", "homeWaterfall", "itemClick", null);
            StatisticsController.getInstance(mHolder.mContext).statClickSuit(112, mHolder.mData.suitId, new
                    SuitAdvertCallback(this));
        }
    }
}
