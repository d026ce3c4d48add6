/*
 * Gson-mapped group of recommended goods for one recognized dressing, with a title and the
 * dressing id. getAdapterItemType marks it as a DRESS_GOODS_TYPE row, and AntusoAdapterModel adds
 * it only when goods is non-empty.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

/**
 * Antuso识别的衣服单品推荐集合模型
 */
public class AntusoDressModel extends CYZSModel {

    @SerializedName("title")
    private String title;
    @SerializedName("dressing")
    private String dressing;
    @SerializedName("goods")
    private List<AntusoDressGoodsModel> goods;

    public String getTitle() {
        return title;
    }

    public String getDressing() {
        return dressing;
    }

    public List<AntusoDressGoodsModel> getGoods() {
        return goods;
    }

    @Override
    public int getAdapterItemType() {
        return AntusoAdapterModel.DRESS_GOODS_TYPE;
    }
}
