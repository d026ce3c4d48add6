/*
 * Feeds goods rows to a RecyclerView. Each row is a CYZSGoodsItemLay built in code and configured
 * once in GoodsViewHolder from this adapter's filter, padding and width fields. It is then
 * re-bound at each position with a converted CYZSGoods and the current image ratio. Call setFilter
 * before rows are created, because holders copy the filter only when they are constructed.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;

import java.util.List;

/**
 * 描述:商品列表的Adapter
 */

public class GoodsAdapter extends AbstractRecyclerAdapter<CYZSGGoodsModel> {


    /**
     * Passed to each item view as its source type when the holder is built.
     */
    int padding = 0;

    private CYZSImageRatio imageRatio;
    public String filterName;
    public int filterId;
    /**
     * Half of the screen width left after the tab column, minus the horizontal gap. For example, a
     * 1080px screen, a 240px tab and a 30px gap give (1080-240)/2-30 = 390px.
     */
    protected int itemWidth = (AppContext.getScreenWidth() - context.getResources().getDimensionPixelSize(R.dimen.home_page_tab_width)) / 2 - context.getResources().getDimensionPixelSize(R.dimen.home_page_goods_horizontal_space);

    public GoodsAdapter(Context context, List<CYZSGGoodsModel> items) {
        super(context, items);
    }

    public void setFilter(int id, String name) {
        this.filterId = id;
        this.filterName = name;
    }

    public void setImageRatio(CYZSImageRatio imageRatio) {
        this.imageRatio = imageRatio;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(this, new CYZSGoodsItemLay(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        CYZSGoods cyzsGoods = CYZSGGoodsModel.converToGoods(items.get(position));
        // Re-applied on every bind, so a ratio changed after a holder was made still reaches
        // recycled rows.
        viewHolder.goodsItemView.setImageRatio(imageRatio);
        viewHolder.goodsItemView.setGoods(cyzsGoods);
    }


}
