/*
 * Toggles the collected state of the suit shown by an AntusoSuitGoodsVH. It converts the holder's
 * suit bean to a CYZSSuit, lets SuitCollectHelper toggle it and update the icon and count views,
 * then copies the new count and flag back onto the bean.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.vh;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectHelper;

class AntusoSuitCollectListener implements View.OnClickListener {
    final AntusoSuitGoodsVH holder;

    AntusoSuitCollectListener(AntusoSuitGoodsVH antusoSuitGoodsVH) {
        this.holder = antusoSuitGoodsVH;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        CYZSSuit convertToSuit = CYZSGSuitModel.convertToSuit(this.holder.suitModel);
        SuitCollectHelper.toggleSuitCollectSimple(view, this.holder.mCollectImage, this.holder.mLikeNumTxt, convertToSuit);
        this.holder.suitModel.collectCount = convertToSuit.collectCount;
        // The bean stores collection as an int, 1 for collected and 0 otherwise, which matches the
        // isCollect == 1 check in bindTo.
        this.holder.suitModel.isCollect = convertToSuit.isCollected ? 1 : 0;
    }
}
