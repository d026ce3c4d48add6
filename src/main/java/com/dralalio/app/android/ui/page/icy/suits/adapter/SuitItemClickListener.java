/*
 * Opens the detail screen for the tapped suit. The model is wrapped in a one-element list and
 * turned into shopping keys using the holder's source type and subtype. The detail screen starts
 * at index 0. Afterwards the model's extra id goes to the holder's item statistics listener, if
 * one is set.
 */
package com.dralalio.app.android.ui.page.icy.suits.adapter;

import android.content.Context;
import android.view.View;

import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

import java.util.ArrayList;
import java.util.List;

class SuitItemClickListener extends DebouncedClickListener {
    final SuitViewHolder holder;
    final CYZSGSuitModel model;

    SuitItemClickListener(SuitViewHolder holder, CYZSGSuitModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        List<CYZSGSuitModel> list = new ArrayList<>();
        list.add(model);

        DPYXNewDetailActivity.startSuitList(holder.mContext,
                SuitUtils.toShoppingKeyList(list, holder.mSourceType, holder.mSourceSubType), 0);

        if (holder.itemStatisticsListener != null) {
            holder.itemStatisticsListener.onResult(model.getExtraId());
        }
    }
}
