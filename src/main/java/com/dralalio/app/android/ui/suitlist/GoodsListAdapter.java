/*
 * Shows each CYZSGoods in a CYZSGoodsItemLay built in code rather than inflated. Creating a holder
 * configures the item view from columns, source and itemWidth. Binding then sets the image ratio,
 * the goods and a callback that routes item clicks to the listener from setItemClickListener.
 */
package com.dralalio.app.android.ui.suitlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.CYZSGoodsItemLay;

import java.util.List;

public class GoodsListAdapter extends RecyclerListAdapter<CYZSGoods> {

    /**
     * columns, sourceId and sourceName are read only when holders are created, so they must be set
     * before the list first lays out.
     */
    int columns;
    int sourceId;
    String sourceName;
    View.OnClickListener itemClickListener2;
    /**
     * Half the screen width after a 5 dp gap, e.g. (1080 - 15) / 2 = 532 px when 5 dp is 15 px;
     * computed once per adapter.
     */
    int itemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(5)) / 2;
    private CYZSImageRatio imageRatio;

    public GoodsListAdapter(Context context, List<CYZSGoods> items) {
        super(context, items);
    }

    public void setImageRatio(CYZSImageRatio imageRatio) {
        this.imageRatio = imageRatio;
    }

    public void setSource(int sourceId, String sourceName) {
        this.sourceId = sourceId;
        this.sourceName = sourceName;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CYZSGoodsItemLay itemLay = new CYZSGoodsItemLay(context);
        return new GoodsItemViewHolder(this, itemLay);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CYZSGoods goods = items.get(position);
        GoodsItemViewHolder itemViewHolder = (GoodsItemViewHolder) holder;
        itemViewHolder.itemView.setRatio(imageRatio);
        itemViewHolder.itemView.setGoods(goods);
        // A new callback per bind ties it to the current holder, and the listener is read at click
        // time, so it can be set or replaced later.
        itemViewHolder.itemView.setCallback(new GoodsItemClickCallback(this, itemViewHolder));
    }

    public void setItemClickListener(View.OnClickListener l) {
        this.itemClickListener2 = l;
    }
}
