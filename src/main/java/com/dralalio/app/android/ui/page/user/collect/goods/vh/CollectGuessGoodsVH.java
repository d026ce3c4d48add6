/*
 * View holder for a recommended-goods cell, built around a CYZSGoodsCollectionItemLay created in
 * code rather than inflated. bindTo hands the wrapped goods bean to that layout and registers a
 * CollectGuessGoodsClickListener. The listener reads this holder's goodsModel and
 * isCollectGoodsEmpty when it fires.
 */
package com.dralalio.app.android.ui.page.user.collect.goods.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.ui.page.user.collect.goods.model.CollectGoodsAdapterModel.GuessGoodsModel;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.app.android.widget.goodswidget.CYZSGoodsCollectionItemLay;
import com.dralalio.common.util.ScreenUtils;

public class CollectGuessGoodsVH extends BaseViewHolder<GuessGoodsModel> {
    GuessGoodsModel goodsModel;
    private CYZSGoodsCollectionItemLay goodsItemLay;
    /**
     * Set through setCollectGoodsEmpty and read only when the listener fires, so its value at tap
     * time is what gets logged.
     */
    boolean isCollectGoodsEmpty;

    public void setCollectGoodsEmpty(boolean collectGoodsEmpty) {
        isCollectGoodsEmpty = collectGoodsEmpty;
    }

    public CollectGuessGoodsVH(Context context, ViewGroup parent) {
        super(context, parent, new CYZSGoodsCollectionItemLay(context));
    }

    @Override
    public void findView(View v) {
        goodsItemLay = (CYZSGoodsCollectionItemLay) v;
        // The holder's view is the item layout itself, so it is cast directly and given 5dp bottom
        // padding.
        goodsItemLay.setPadding(0, 0, 0, ScreenUtils.dpToPx(5.0F));
    }

    @Override
    public void bindTo(GuessGoodsModel itemData, int position) {
        // Identity check, as in CollectGoodsVH: rebinding the same object is skipped.
        if (goodsModel != itemData) {
            goodsModel = itemData;
            // The ratio is fixed at 3:4 here, independent of the width and height
            // CollectGoodsAdapterModel wrote onto the bean.
            goodsItemLay.setImageRatio(new CYZSImageRatio(3, 4));
            goodsItemLay.setGoodsModel(itemData.goodsModel);
            goodsItemLay.setGoodsIdListener(new CollectGuessGoodsClickListener(this));
        }
    }
}
