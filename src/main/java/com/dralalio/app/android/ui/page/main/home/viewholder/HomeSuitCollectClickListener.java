/*
 * Toggles collection of the bound suit item via a suit built from its data, then writes the
 * resulting count and flag back.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.SuitCollectUtils;

class HomeSuitCollectClickListener implements View.OnClickListener {
    final HomeSuitItemViewHolder holder;

    HomeSuitCollectClickListener(HomeSuitItemViewHolder itemViewHolder){
        holder = itemViewHolder;
    }

    @Override
    public void onClick(View view) {
        CYZSSuit suit = CYZSGSuitModel.converToSuit(holder.mData);
        SuitCollectUtils.toggleSuitCollectDefault(view, holder.mCollectImage, holder.mLikeNumTxt, suit);
        // Count and flag are read back from suit after the toggle, and isCollect stores the
        // boolean as 1 for collected and 0 otherwise.
        holder.mData.collectCount = suit.collectCount;
        holder.mData.isCollect = suit.isCollected ? 1 : 0;
    }
}
