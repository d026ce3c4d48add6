/*
 * Shows goods models in a RecyclerView as CYZSGoodsItemLay cells. Each model is converted to
 * CYZSGoods when it is bound, and the image ratio given to setImageRatio is applied to every cell.
 * The category id and name are stored here for callers to read.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.ui.adapter.base.RecyclerListAdapter;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.CYZSGoodsItemLay;

import java.util.List;

public class ShopGoodsAdapter extends RecyclerListAdapter<CYZSGGoodsModel> {

    public int categoryId;
    public String categoryName;
    int columnIndex;
    protected int itemWidth;
    private CYZSImageRatio imageRatio;

    public ShopGoodsAdapter(Context context, List<CYZSGGoodsModel> goodsModels) {
        super(context, goodsModels);
        this.columnIndex = 0;
        // Half the screen width less a 5dp gap, giving two columns; e.g. a 1080px screen at 3x
        // density gives (1080 - 15) / 2 = 532, since integer division drops the .5.
        this.itemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(5.0f)) / 2;
    }

    public void setCategory(int categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public void setImageRatio(CYZSImageRatio imageRatio) {
        this.imageRatio = imageRatio;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(this, new CYZSGoodsItemLay(this.context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        CYZSGoods goods = CYZSGGoodsModel.converToGoods(this.items.get(position));
        // The ratio is set again on every bind, so a ratio changed later reaches recycled cells on
        // their next bind; it stays null until setImageRatio is called.
        viewHolder.itemLay.setRatio(this.imageRatio);
        viewHolder.itemLay.setGoods(goods);
    }
}
