/*
 * Toggles whether a suit in a collocation item row is collected and keeps the row's bound data in
 * step. The click is not debounced. It converts holder.mData to a CYZSSuit and lets
 * SuitCollectHelper flip it, updating the collect icon and like-count text. The resulting count
 * and flag are then copied back into holder.mData, and a collection_like event is logged only when
 * the suit ends up collected.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitModel;
import com.dralalio.app.android.utils.SuitCollectHelper;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.analytics.EventParams;
import com.dralalio.common.util.StringUtils;

final class CollocationSuitCollectListener implements View.OnClickListener {
    final CollocationSuitItemVH holder;
    final SuitModel model;

    CollocationSuitCollectListener(CollocationSuitItemVH holder, SuitModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    @Instrumented
    public final void onClick(View it) {
        VdsAgent.onClick(this, it);
        // SuitCollectHelper works on the converted CYZSSuit, so its collectCount and isCollected
        // have to be written back to holder.mData below.
        CYZSSuit convertToSuit = CYZSGSuitModel.convertToSuit(this.holder.mData);
        SuitCollectHelper.toggleSuitCollectSimple(it, this.holder.mCollectImage, (TextView) this.holder.mLikeNumTxt, convertToSuit);
        SuitModel mData = this.holder.mData;
        mData.setCollectCount(convertToSuit.collectCount);
        mData = this.holder.mData;
        mData.setCollected(convertToSuit.isCollected);
        mData = this.holder.mData;
        // Un-collecting logs nothing. The suit id is taken from the model captured at
        // construction, while the collected state checked here is read from holder.mData.
        if (mData.isCollected()) {
            Analytics.getInstance().trackEvent("collection_like", EventParams.create().put("suit_id", StringUtils.toPlainNumber(this.model.getSuitId())).put("module_name", this.holder.getTitle()));
        }
    }
}
