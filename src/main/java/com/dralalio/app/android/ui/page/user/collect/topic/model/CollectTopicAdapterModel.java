/*
 * Gathers collected topics from successive pages into one list supplied by the caller. The list is
 * stored as given, without copying, and findList and getResultList both return that same instance.
 */
package com.dralalio.app.android.ui.page.user.collect.topic.model;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.ui.page.topic.list.model.TopicModel;

import java.util.List;

public final class CollectTopicAdapterModel extends CYZSBaseListModel {

    private final List<TopicModel> resultList;

    public CollectTopicAdapterModel(final List<TopicModel> resultList) {
        super();
        this.resultList = resultList;
    }

    /**
     * Appends and never replaces, so converting the same page twice duplicates its topics.
     */
    public final void convert(final CollectTopicListModel model) {
        resultList.addAll(model.getTopicList());
    }

    @Override
    public List<TopicModel> findList() {
        return resultList;
    }

    public final List<TopicModel> getResultList() {
        return resultList;
    }
}
