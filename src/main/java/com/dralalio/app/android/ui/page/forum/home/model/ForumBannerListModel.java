/*
 * Wraps a whole list of banners in one model, so ForumContentAdapterModel can place all of them in
 * a single adapter row.
 */
package com.dralalio.app.android.ui.page.forum.home.model;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

public class ForumBannerListModel extends CYZSModel {

    private List<ForumBannerModel> list;

    public List<ForumBannerModel> getList() {
        return list;
    }

    public void setList(List<ForumBannerModel> list) {
        this.list = list;
    }
}
