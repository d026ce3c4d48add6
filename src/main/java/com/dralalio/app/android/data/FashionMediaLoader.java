/*
 * Loads pages of media for one fashion topic from the network only; there is no local cache and
 * the load hooks do nothing. loadData passes the page, the page size and a
 * FashionMediaResponseHandler to the controller. That handler parses the reply, keeps the topic
 * details in topicInfo and reports the page back through the callback.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.controller.FashionController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.fashion.topic.FashionTopic;

import java.util.List;

public class FashionMediaLoader extends BaseDataLoader<FashionMediaModel> {

    private String topicId;
    BaseActivity activity;
    /**
     * Set by the response handler while currentPage is 1, and null until a reply sets it.
     */
    public FashionTopic topicInfo;

    public FashionMediaLoader(BaseActivity activity, String topicId) {
        super();
        this.activity = activity;
        this.topicId = topicId;
    }

    @Override
    protected void loadData(final ResultCallback<FashionMediaModel> callback, final boolean isRefresh) {
        FashionController.getInstance(activity).getTopic(topicId, getPage(isRefresh), getPageSize(), new FashionMediaResponseHandler(this, callback, isRefresh));
    }

    @Override
    protected boolean hasLocalData(ResultCallback<FashionMediaModel> callback) {
        return false;
    }

    @Override
    protected void onPreLoad(List<FashionMediaModel> list, int loadType) {
    }

    @Override
    protected void onPostLoad(List<FashionMediaModel> list, int loadType) {
    }
}
