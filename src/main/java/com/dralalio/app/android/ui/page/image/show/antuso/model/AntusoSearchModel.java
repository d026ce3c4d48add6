/*
 * Gson-mapped result of an image search: its polling value, its tags, the dressing ids and an
 * embedded dress group. It renders as a TAG_TYPE row. AntusoAdapterModel.convert splits it into
 * the tag row and the group row and copies dressings into its own list.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

/**
 * Antuso单品后识别的单品标签
 */
public class AntusoSearchModel extends CYZSModel {
    /**
     * 查询频次
     */
    @SerializedName("polling")
    private int polling;

    /**
     * 单品标签
     */
    @SerializedName("tags")
    private List<AntusoTagModel> tags;

    /**
     * 需要轮询的单品集合
     */
    @SerializedName("dressings")
    private List<String> dressings;

    /**
     * 单品的详细信息集合
     */
    @SerializedName("group")
    private AntusoDressModel group;


    public int getPolling() {
        return polling;
    }

    public List<AntusoTagModel> getTags() {
        return tags;
    }

    public List<String> getDressings() {
        return dressings;
    }

    public AntusoDressModel getGroup() {
        return group;
    }

    @Override
    public int getAdapterItemType() {
        return AntusoAdapterModel.TAG_TYPE;
    }
}
