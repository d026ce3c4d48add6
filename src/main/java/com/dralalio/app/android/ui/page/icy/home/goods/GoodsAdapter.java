/*
 * Binds goods models into CYZSGoodsItemLay cells for the two-column grid of a store's goods page.
 * Source and width are applied once per view holder when it is created, while image ratio, model
 * and click callback are applied on every bind.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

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

/**
 * 店铺 - 所有宝贝 - 商品adapter
 *
 */
public class GoodsAdapter extends AbstractRecyclerAdapter<CYZSGGoodsModel> {
    public GoodsAdapter(Context context, List<CYZSGGoodsModel> items) {
        super(context, items);
    }

    /**
     * Read by the GoodsViewHolder constructor, so setSource must run before any holders are
     * created.
     */
    int sourceType;
    String sourceName;

    private CYZSImageRatio imageRatio;

    public void setImageRatio(CYZSImageRatio imageRatio) {
        this.imageRatio = imageRatio;
    }

    public void setSource(int type, String name) {
        this.sourceType = type;
        this.sourceName = name;
    }

    View.OnClickListener itemClickListener;
    /**
     * Half the screen after a 5dp gap: on a 1080px screen at 3x density, (1080 - 15) / 2 = 532px.
     */
    int itemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(5)) / 2;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CYZSGoodsItemLay itemLay = new CYZSGoodsItemLay(context);
        return new GoodsViewHolder(this, itemLay);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CYZSGGoodsModel goodsModel = items.get(position);
        GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
        goodsHolder.goodsView.setImageRatio(imageRatio);
        goodsHolder.goodsView.setGoodsModel(goodsModel);
        // A new callback on every bind ties clicks to the holder currently showing this row.
        goodsHolder.goodsView.setGoodsIdListener(new GoodsItemClickListener(this, goodsHolder));
    }
}
