/*
 * Read-only model of one recommended post: Gson fills each private field from the JSON key named
 * in its annotation, and the class offers getters only, so values change only through
 * deserialization. convertRecommend sets its adapterItemType to the recommendation content type
 * before it is placed in the row list, and the adapter's recommendation content holder is bound
 * with it.
 */
package com.dralalio.app.android.ui.page.forum.detail.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.forum.home.model.ForumVideoModel;

import java.util.List;

public class ForumPostRecommendModel extends CYZSModel {
    /**
     * Kept as the raw byte from the response rather than turned into a boolean.
     */
    @SerializedName("hasCollected")
    private byte hasCollected;
    @SerializedName("title")
    private String title;
    @SerializedName("readCount")
    private int readCount;
    @SerializedName("author")
    private String author;
    /**
     * May be null when the response has no "images" key, since Gson leaves absent fields unset.
     */
    @SerializedName("images")
    private List<CYZSImage> images;
    @SerializedName("video")
    private ForumVideoModel video;
    @SerializedName("collectCount")
    private int collectCount;
    @SerializedName("link")
    private String link;

    public String getTitle() {
        return title;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getAuthor() {
        return author;
    }

    public ForumVideoModel getVideo() {
        return video;
    }

    public List<CYZSImage> getImages() {
        return images;
    }

    public String getLink() {
        return link;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public byte getHasCollected() {
        return hasCollected;
    }
}
