/*
 * Wraps a goods list as one adapter item so the whole list fills a single row; SameGoodsViewHolder
 * reads it back through getGoods.
 */
package com.dralalio.app.android.ui.page.original.article.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerGoodsModel;

import java.util.Collections;
import java.util.List;

public final class GoodsAdapterModel extends CYZSModel {
    public final List<BloggerGoodsModel> getGoods() {
        return (List<BloggerGoodsModel>) goods;
    }

    public final void setGoods(List<? extends BloggerGoodsModel> goods) {
        this.goods = goods;
    }

    /**
     * Empty by default, so getGoods is non-null unless setGoods was given null.
     */
    @SerializedName("goods")
    private List<? extends BloggerGoodsModel> goods = Collections.emptyList();
}
