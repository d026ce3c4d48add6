/*
 * Row model holding the whole category list as one banner row. TopicListModel.convert fills it and
 * tags it with the banner item type.
 */
package com.dralalio.app.android.ui.page.topic.list.model;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

/**
 * 轮播图的数据Model 定义了轮播图使用的数据
 */
public final class BannerAdapterModel extends CYZSModel {
    private List<CategoryModel> list;

    public final List<CategoryModel> getList() {
        return this.list;
    }

    public final void setList(List<CategoryModel> list) {
        this.list = list;
    }
}
