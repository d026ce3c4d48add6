/*
 * Gson-mapped page of goods with a title. AntusoGoodsAdapterModel.convert appends its list to the
 * displayed rows, and the fields stay null when the JSON lacks their keys.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSGGoodsModel;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

/**
 * Antuso单品详情的商品Model
 */
public class AntusoGoodsModel extends CYZSModel {

    @SerializedName("title")
    private String title;
    @SerializedName("list")
    private List<CYZSGGoodsModel> list;

    public String getTitle() {
        return title;
    }

    public List<CYZSGGoodsModel> getList() {
        return list;
    }


}
