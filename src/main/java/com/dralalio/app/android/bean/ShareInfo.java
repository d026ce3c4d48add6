package com.dralalio.app.android.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What a share sends: title, text, image and link. Filled by Gson from a "shareInfo" object
 * (keys shareTitle, shareContent, shareImage, shareLink, or title, content, image, link) or set
 * field by field, and passed between screens as an extra.
 */
public class ShareInfo implements Serializable {

    @SerializedName(value = "shareTitle", alternate = {"title"})
    public String shareTitle;
    @SerializedName(value = "shareContent", alternate = {"content"})
    public String shareContent;
    @SerializedName(value = "shareImage", alternate = {"image"})
    public String shareImage;
    @SerializedName(value = "shareLink", alternate = {"link"})
    public String shareLink;

    public String getTitle() {
        return shareTitle;
    }

    public String getContent() {
        return shareContent;
    }

    public String getImage() {
        return shareImage;
    }

    public String getLink() {
        return shareLink;
    }
}
