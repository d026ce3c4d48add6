/*
 * Shows goods models in a RecyclerView, wrapping a new CYZSGoodsItemLay in a GoodsModelViewHolder
 * for each row. The holder applies this adapter's source settings and width once, at creation.
 * Each bind sets the image ratio and the model, and installs a callback that forwards to
 * itemClickListener3.
 */
package com.dralalio.app.android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.ui.adapter.base.AbstractRecyclerAdapter;
import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class GoodsModelAdapter extends AbstractRecyclerAdapter<CYZSGGoodsModel> {

    /**
     * sortType, keyword and sortIndex are copied into each layout when its holder is created, so
     * later changes reach only holders created afterwards.
     */
    int sortType;
    String keyword;
    int sortIndex;
    /**
     * Half of the screen width left after subtracting dpToPx(5.0F); integer division drops an odd
     * pixel.
     */
    int itemWidth= (AppContext.getScreenWidth() -   ScreenUtils.dpToPx(5.0F))/2;
    View.OnClickListener itemClickListener3;
    private CYZSImageRatio imageRatio;

    public GoodsModelAdapter(Context context, List<CYZSGGoodsModel> dataList) {
        super(context,dataList);
    }

    public void setImageRatio(CYZSImageRatio ratio){
        this.imageRatio=ratio;
    }

    public void setSortParams(int sortType, String keyword) {
        this.sortType = sortType;
        this.keyword = keyword;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new GoodsModelViewHolder(this, new CYZSGoodsItemLay(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        CYZSGGoodsModel goods = items.get(position);

        GoodsModelViewHolder viewHolder = (GoodsModelViewHolder)holder;

        CYZSGoodsItemLay goodsItemLay=viewHolder.goodsItemLay;
        goodsItemLay.setImageRatio(this.imageRatio);
        goodsItemLay.setGoodsModel(goods);
        goodsItemLay.setGoodsIdListener(new GoodsModelItemCallback(this,viewHolder));
    }
}
