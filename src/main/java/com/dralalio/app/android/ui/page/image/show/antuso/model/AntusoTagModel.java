/*
 * Gson-mapped tag label with a link. AntusoTagItemVH shows the text, and AntusoTagClickListener
 * opens the link through DeepLinkRouter when the tag is tapped.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

/**
 * 单品的Tag 点击跳转到相应页面
 */
public class AntusoTagModel extends CYZSModel {
    /**
     * 标签文字
     */
    @SerializedName("tag")
    private String tag;

    /**
     * 跳转链接
     */
    @SerializedName("link")
    private String link;

    public String getTag() {
        return tag;
    }

    public String getLink() {
        return link;
    }

}
