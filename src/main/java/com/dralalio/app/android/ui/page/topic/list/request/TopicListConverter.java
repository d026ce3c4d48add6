/*
 * Rx map step that runs convert on each parsed TopicListModel in place and passes the same object
 * on, so the rows exist before any observer sees the model.
 */
package com.dralalio.app.android.ui.page.topic.list.request;

import com.dralalio.app.android.ui.page.topic.list.model.TopicListModel;

import rx.functions.Func1;

final class TopicListConverter<T, R> implements Func1 {
    public static final TopicListConverter INSTANCE = new TopicListConverter();

    @Override
    public Object call(Object o) {
        return convertModel((TopicListModel) o);
    }

    public final TopicListModel convertModel(TopicListModel topicListModel) {
        topicListModel.convert();
        return topicListModel;
    }

}
