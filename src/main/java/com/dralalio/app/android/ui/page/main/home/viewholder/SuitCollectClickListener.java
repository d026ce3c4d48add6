/*
 * Toggles collection of a followed-feed suit. The bound model is converted to a CYZSSuit,
 * SuitCollectHelper toggles it and updates the holder's icon and count views, and then the new
 * count and state are copied back into the model.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectHelper;

class SuitCollectClickListener implements View.OnClickListener {

    final HomeSuitItemViewHolder mHolder;

    SuitCollectClickListener(HomeSuitItemViewHolder holder) {
        mHolder = holder;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        CYZSSuit suit = CYZSGSuitModel.convertToSuit(mHolder.mData);
        SuitCollectHelper.toggleSuitCollectSimple(v, mHolder.mCollectImage, mHolder.mLikeNumTxt, suit);

        //将收藏状态写回数据
        mHolder.mData.collectCount = suit.collectCount;
        // true is stored as 1 and false as 0.
        mHolder.mData.isCollect = suit.isCollected ? 1 : 0;
    }
}
