/*
 * Gson bean for one page of the content.getPictureGroupsByTag response. Any field missing from the
 * JSON stays null, which PictureGroupsTagAdapterModel.convert checks before use.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.tag.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.CYZSShareModel;

import java.util.List;

public class PictureGroupsTagModel extends CYZSModel{


    @SerializedName("title")
    private String title;

    /**
     * Added as a banner item only on the first page, and only when its image is non-empty.
     */
    @SerializedName("banner")
    private CYZSImage banner;

    @SerializedName("shareInfo")
    private CYZSShareModel shareInfo;

    @SerializedName("list")
    private List<PictureGroupsTagListModel> list;

    public String getTitle() {
        return title;
    }

    public CYZSImage getBanner() {
        return banner;
    }

    public CYZSShareModel getShareInfo() {
        return shareInfo;
    }

    public List<PictureGroupsTagListModel> getList() {
        return list;
    }
}
