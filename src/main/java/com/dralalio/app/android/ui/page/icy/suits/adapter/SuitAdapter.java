/*
 * Binds a list of suit models into RecyclerView cells of type SuitViewHolder. Each holder is given
 * the source type and subtype when it is created. onBindViewHolder then hands it the model at that
 * position, and the holder sizes itself from this adapter's itemWidth.
 */
package com.dralalio.app.android.ui.page.icy.suits.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class SuitAdapter extends AbstractRecyclerAdapter<CYZSGSuitModel> {

    private int sourceType;
    private String subType;

    /**
     * Takes effect only for holders created after this call, because onCreateViewHolder copies the
     * values into each new holder.
     */
    public void setSourceInfo(int sourceType, String subType) {
        this.sourceType = sourceType;
        this.subType = subType;
    }

    /**
     * Cell width for two columns: the screen width minus 50dp, halved. For example, a 1080px
     * screen where 50dp is 150px gives (1080 - 150) / 2 = 465. It is computed once, when the
     * adapter is constructed.
     */
    int itemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(50.0F)) / 2;

    public SuitAdapter(Context context, List<CYZSGSuitModel> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SuitViewHolder holder = new SuitViewHolder(this, context, parent);
        holder.mSourceType = sourceType;
        holder.mSourceSubType = subType;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CYZSGSuitModel suitModel = items.get(position);
        SuitViewHolder suitViewHolder = (SuitViewHolder) holder;
        suitViewHolder.setSuitModel(suitModel);
    }
}
