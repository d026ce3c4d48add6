/*
 * One page of pictureUnion.getListByCard as read by Gson. Each key named in @SerializedName fills
 * a private field, and the fields are exposed through getters only, with no setters. A key missing
 * from the response leaves its field null.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSShareModel;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionPictureGroupModel;

import java.util.List;

/**
 * One page of pictureUnion.getListByCard. Title, content, banner, source, share info and tags
 * are read from the first page only; list holds the page's picture groups.
 */
public class PictureGroupsCardModel extends CYZSModel {

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("banner")
    private CYZSImage banner;

    @SerializedName("source")
    private String source;

    @SerializedName("shareInfo")
    private CYZSShareModel shareInfo;

    /**
     * Null when the response omits the key, so callers must check before iterating.
     */
    @SerializedName("pictureGroupTags")
    private List<PictureGroupTag> pictureGroupTags;

    /**
     * An absent list stays null rather than empty.
     */
    @SerializedName("list")
    private List<FashionPictureGroupModel> list;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public CYZSImage getBanner() {
        return banner;
    }

    public String getSource() {
        return source;
    }

    public CYZSShareModel getShareInfo() {
        return shareInfo;
    }

    public List<PictureGroupTag> getPictureGroupTags() {
        return pictureGroupTags;
    }

    public List<FashionPictureGroupModel> getList() {
        return list;
    }
}
