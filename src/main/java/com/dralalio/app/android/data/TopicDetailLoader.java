/*
 * Loads pages of fashion topics from the network only, with no local cache and empty load hooks.
 * loadData sends the page and page size with a TopicResponseHandler, which parses the topic list
 * and reports it through the callback, on the UI thread when an activity is set.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.controller.FashionController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.fashion.topic.FashionTopic;

import java.util.List;

public class TopicDetailLoader extends BaseDataLoader<FashionTopic> {

    BaseActivity activity;

    public TopicDetailLoader(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void loadData(final ResultCallback<FashionTopic> callback, final boolean isRefresh) {
        FashionController.getInstance(activity).getTopicList(getPage(isRefresh), getPageSize(), new TopicResponseHandler(this, callback, isRefresh));
    }

    @Override
    protected boolean hasLocalData(ResultCallback<FashionTopic> callback) {
        return false;
    }

    @Override
    protected void onPreLoad(List<FashionTopic> list, int loadType) {
    }

    @Override
    protected void onPostLoad(List<FashionTopic> list, int loadType) {
    }
}
