/*
 * Gson bean for one entry of the response's "list", shown as a content cell of the grid.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.tag.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

public class PictureGroupsTagListModel extends CYZSModel {

    @SerializedName("content")
    private String content;

    /**
     * Copied with pictureCount and content into the shared pictureGroupIds list by convert.
     */
    @SerializedName("pictureGroupId")
    private int pictureGroupId;

    @SerializedName("pictureCount")
    private int pictureCount;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("image")
    private String image;

    public PictureGroupsTagListModel() {
        // Gson uses this no-argument constructor, so every deserialized entry already carries the
        // content view type 2 that the adapter switches on.
        adapterItemType = PictureGroupsTagAdapterModel.PICTURE_GROUPS_TAG_CONTENT_TYPE;
    }

    public String getContent() {
        return content;
    }

    public int getPictureGroupId() {
        return pictureGroupId;
    }

    public int getPictureCount() {
        return pictureCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getImage() {
        return image;
    }
}
