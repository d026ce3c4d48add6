/*
 * Handles a tap on a suit cell's like count by toggling whether the suit is collected. The model
 * is converted to a CYZSSuit and passed to SuitCollectHelper along with the heart and count views.
 * The suit's count and collected flag are then copied back into the model.
 */
package com.dralalio.app.android.ui.page.icy.suits.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectHelper;

class CollectClickListener implements View.OnClickListener {

    final SuitViewHolder holder;
    final CYZSGSuitModel model;

    CollectClickListener(SuitViewHolder holder, CYZSGSuitModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        CYZSSuit suit = CYZSGSuitModel.convertToSuit(model);
        SuitCollectHelper.toggleSuitCollectSimple(v, holder.mCollectImage, holder.mLikeNumTxt, suit);
        // The model is written back so that later binds show the result, because the helper was
        // given the converted suit and not the model.
        model.collectCount = suit.collectCount;
        model.isCollect = suit.isCollected ? 1 : 0;

        // Statistics are reported only when the tap leaves the suit collected. For example, userId
        // 12 and suitId 7 report "12_7".
        if (model.isCollect == 1 && holder.collectStatisticsListener != null) {
            holder.collectStatisticsListener.onResult(suit.userId + "_" + suit.suitId);
        }
    }
}
