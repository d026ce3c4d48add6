/*
 * Handles a tap on a related-goods card. It opens the card's link through DeepLinkRouter, tells
 * the hosting RelatedGoodsActivity which goods was clicked, and records a click statistic. The
 * link and the activity callback read the holder's current model through
 * RelatedGoodsViewHolder.getGoodsModel. The statistic uses the model that was passed in when bind
 * created this listener.
 */
package com.dralalio.app.android.ui.page.icon.goods.related;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.page.icon.goods.RelatedGoodsActivity;
import com.dralalio.app.android.ui.page.icon.goods.model.GoodsModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

final class RelatedGoodsClickListener implements View.OnClickListener {

    final RelatedGoodsViewHolder parent;
    final GoodsModel goodsModel;

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        GoodsModel currentModel = RelatedGoodsViewHolder.getGoodsModel(this.parent);
        String link = currentModel != null ? currentModel.getLink() : null;
        DeepLinkRouter.openUri(link, this.parent.getContext(), true);
        Context context = this.parent.getContext();
        // The activity callback is skipped when the holder's context is not a
        // RelatedGoodsActivity. The deep link above has already been opened by then.
        RelatedGoodsActivity activity = (RelatedGoodsActivity) (context instanceof RelatedGoodsActivity ? context : null);
        if (activity != null) {
            GoodsModel selectedModel = RelatedGoodsViewHolder.getGoodsModel(this.parent);
            // This throws a NullPointerException if the holder has no model when the card is
            // tapped inside a RelatedGoodsActivity.
            if (selectedModel == null) {
                Intrinsics.throwNpe();
            }

            String goodsId = selectedModel.getGoodsId();
            activity.trackGoodsClick(goodsId);
        }

        StatisticsController controller = StatisticsController.getInstance(this.parent.getContext());
        GoodsModel clickedModel = goodsModel;
        String clickedGoodsId;
        if (clickedModel != null) {
            clickedGoodsId = clickedModel.getGoodsId();
        } else {
            clickedGoodsId = null;
        }

        // A null captured model sends a null goods id, together with the fixed code 274 and an
        // empty string.
        controller.statClickDefault(274, clickedGoodsId, "");
    }

    RelatedGoodsClickListener(RelatedGoodsViewHolder parent, GoodsModel goodsModel) {
        this.parent = parent;
        this.goodsModel = goodsModel;
    }
}
