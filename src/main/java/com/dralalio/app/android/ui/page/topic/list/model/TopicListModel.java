/*
 * Gson-mapped topic list response that is flattened into one mixed row list for the adapter.
 * convert rebuilds adapterList: when categories exist, it adds a title row and a banner row
 * holding them. When there are topics, it adds a second title row, but only if rows already
 * precede it, followed by every topic. findList returns that flattened list, so convert must run
 * before the list is read.
 */
package com.dralalio.app.android.ui.page.topic.list.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.topic.list.adapter.TopicListAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼装实体
 */
public final class TopicListModel extends CYZSBaseListModel {
    @SerializedName("categoryList")
    private List<CategoryModel> categoryList;
    @SerializedName("categoryName")
    private String categoryName;

    @SerializedName("topicList")
    private final List<TopicModel> topicList = CollectionsKt.emptyList();

    @SerializedName("list")
    private final List<TopicModel> list = CollectionsKt.emptyList();

    private final ArrayList<CYZSModel> adapterList = new ArrayList<>();

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * 返回适配列表使用的数据
     *
     * @return
     */
    @Override
    public List<?> findList() {
        return adapterList;
    }

    private final List<TopicModel> getTopicList() {
        // Prefers topicList when it is non-null and non-empty, and otherwise returns list, which
        // may itself be empty or null.
        return topicList != null && !topicList.isEmpty() ? topicList : list;
    }

    /**
     * 将实体解析为适配列表的数据
     */
    public final void convert() {
        // Clearing first means that calling convert again rebuilds the rows instead of appending
        // duplicates.
        adapterList.clear();
        if (categoryList != null && !categoryList.isEmpty()) {
            TitleAdapterModel title = new TitleAdapterModel();
            title.adapterItemType = TopicListAdapter.itemType.getPageSize();// itemType 的标题类型
            title.setTitle(AppContext.baseContext.getString(2131230882));// 标题
            adapterList.add(title);

            BannerAdapterModel banner = new BannerAdapterModel();
            banner.setList(categoryList);
            banner.adapterItemType = TopicListAdapter.itemType.getPageIndex();// itemType 的轮播图类型
            adapterList.add(banner);
        }
        if (getTopicList() != null) {
            List<TopicModel> topicList = getTopicList();
            if (topicList == null) {
                Intrinsics.throwNpe();
            }
            if (!topicList.isEmpty()) {
                // For example, with categories and topics the rows are title, banner, title,
                // topics. With topics only, they are just the topics, with no title.
                if (adapterList.size() > 0) {
                    TitleAdapterModel title = new TitleAdapterModel();
                    title.adapterItemType = TopicListAdapter.itemType.getPageSize();// itemType 的标题类型
                    title.setTitle(AppContext.baseContext.getString(2131230888));
                    adapterList.add(title);
                }
                List<TopicModel> topicList1 = getTopicList();
                if (topicList1 == null) {
                    Intrinsics.throwNpe();
                }
                adapterList.addAll(topicList1);
            }
        }
    }
}
