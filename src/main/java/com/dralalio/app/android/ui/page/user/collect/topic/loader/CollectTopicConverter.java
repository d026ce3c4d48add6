/*
 * Rx map step that turns a collected-topic response into the adapter model that the loader emits.
 * It has no fields, so one shared instance serves every request.
 */
package com.dralalio.app.android.ui.page.user.collect.topic.loader;

import com.dralalio.app.android.ui.page.user.collect.topic.model.CollectTopicAdapterModel;
import com.dralalio.app.android.ui.page.user.collect.topic.model.CollectTopicListModel;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

final class CollectTopicConverter<T, R> implements Func1<CollectTopicListModel, CollectTopicAdapterModel> {
    public static final CollectTopicConverter INSTANCE = new CollectTopicConverter();

    CollectTopicConverter() {
    }

    @Override
    public final CollectTopicAdapterModel call(CollectTopicListModel collectTopicListModel) {
        // A new empty list is created on each call and filled by convert, so emitted models never
        // share rows.
        CollectTopicAdapterModel collectTopicAdapterModel = new CollectTopicAdapterModel((List) new ArrayList());
        collectTopicAdapterModel.convert(collectTopicListModel);
        return collectTopicAdapterModel;
    }
}
