/*
 * One page of the forum content response mapped by Gson. ForumContentAdapterModel reads list in
 * both of its convert methods and reads banners only in convertAppendRecommend. searchLink and
 * canSendThread are carried along for other readers. Each list is null when its key is missing.
 */
package com.dralalio.app.android.ui.page.forum.home.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class ForumContentModel extends CYZSModel {

    @SerializedName("list")
    private List<ForumContentListModel> list;

    @SerializedName("searchLink")
    private String searchLink;

    @SerializedName("canSendThread")
    private int canSendThread;

    @SerializedName("banners")
    private List<ForumBannerModel> banners;

    public List<ForumBannerModel> getBanners() {
        return banners;
    }

    public List<ForumContentListModel> getList() {
        return list;
    }

    public String getSearchLink() {
        return searchLink;
    }

    public int getCanSendThread() {
        return canSendThread;
    }
}
