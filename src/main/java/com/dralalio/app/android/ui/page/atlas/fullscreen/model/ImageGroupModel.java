package com.dralalio.app.android.ui.page.atlas.fullscreen.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

/**
 * One picture group as returned by content.getPictureGroup: its images and the text shown under
 * them.
 */
public class ImageGroupModel extends CYZSModel {

    @SerializedName("content")
    private String content;

    @SerializedName("list")
    private List<CYZSImage> list;

    public String getContent() {
        return content;
    }

    public List<CYZSImage> getList() {
        return list;
    }
}
