/*
 * Shows CYZSGoods in a RecyclerView, where each cell is a CYZSGoodsItemLay created in code. Each
 * GoodsItemViewHolder copies refType, refName, detailType and itemWidth into its cell when it is
 * constructed. Call setRefInfo and setDetailType before the RecyclerView creates its holders,
 * because holders made earlier keep the old values. Each bind attaches a GoodsItemClickCallback,
 * which passes cell clicks on to itemClickListener4.
 */
package com.dralalio.app.android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class GoodsItemAdapter extends AbstractRecyclerAdapter<CYZSGoods> {

    protected int itemWidth;
    public int refType;
    public String refName;
    int detailType = 0;
    private int columnCount;

    public GoodsItemAdapter(Context context, List<CYZSGoods> data, int count) {
        super(context, data);
        setHasStableIds(true);
        // This is half the screen width after 5dp is taken off; the integer division rounds down.
        // For example, a 1080px screen at density 3 gives (1080 - 15) / 2 = 532.
        itemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(5.0f)) / 2;
        columnCount = count;
    }

    @Override
    public long getItemId(int position) {
        // Stable ids are the adapter positions themselves, so an item's id changes whenever items
        // are inserted or removed ahead of it.
        return position;
    }

    public void setRefInfo(int refType, String refName) {
        this.refType = refType;
        this.refName = refName;
    }
    public void setDetailType(int detailType){
        this.detailType = detailType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        CYZSGoodsItemLay itemLay = new CYZSGoodsItemLay(context);
        GoodsItemViewHolder holder = new GoodsItemViewHolder(this, itemLay);
        return holder;
    }

    @Override
    public boolean isDataEmpty() {
        // The result is true both when the list is null and when it has no items.
        return items != null &&items.size() > 0 ? false : true;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GoodsItemViewHolder holder = (GoodsItemViewHolder) viewHolder;
        CYZSGoods data = items.get(position);
        holder.itemLayout.setGoods(data);
        // A new callback is attached on every bind, so the cell always reports clicks through the
        // holder it is bound to now.
        holder.itemLayout.setGoodsIdListener(new GoodsItemClickCallback(this, holder));
    }

    /**
     * This is an optional listener; GoodsItemClickCallback calls it with the cell layout as the
     * clicked view. If it is null, cell clicks do nothing.
     */
    View.OnClickListener itemClickListener4;
}
