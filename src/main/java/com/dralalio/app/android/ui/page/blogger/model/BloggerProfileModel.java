/*
 * Holds a blogger's profile as Gson reads it from JSON via @SerializedName: banner, avatar,
 * counts, follow state, sharing data and the tabs the page offers. Only attitudeCount and
 * isFollowed have setters, so callers can change these two in place after a response.
 */
package com.dralalio.app.android.ui.page.blogger.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.ShareInfo;

import java.util.List;

public class BloggerProfileModel extends CYZSModel {
    @SerializedName("banner")
    private CYZSImage banner;
    @SerializedName("avatar")
    private CYZSImage avatar;
    @SerializedName("name")
    private String name;
    @SerializedName("identity")
    private String identity;
    @SerializedName("attitudeCount")
    private int attitudeCount;
    @SerializedName("bloggerId")
    private int bloggerId;
    @SerializedName("isFollowed")
    private int isFollowed;//1:已关注 0:未关注
    @SerializedName("link")
    private String link;
    @SerializedName("shareInfo")
    private ShareInfo shareInfo;
    /**
     * Each tab carries a name and a tabType, matching the tab types that convert filters entries
     * by.
     */
    @SerializedName("tabs")
    private List<BloggerTabModel> tabs;

    public CYZSImage getBanner() {
        return banner;
    }

    public CYZSImage getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getIdentity() {
        return identity;
    }

    public int getAttitudeCount() {
        return attitudeCount;
    }

    public void setAttitudeCount(int attitudeCount) {
        this.attitudeCount = attitudeCount;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public String getLink() {
        return link;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    /**
     * Returns the stored list itself, which is null if the response had no tabs field.
     */
    public List<BloggerTabModel> getTabs() {
        return tabs;
    }

    public int getBloggerId() {
        return bloggerId;
    }
}
