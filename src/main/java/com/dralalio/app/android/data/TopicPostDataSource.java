/*
 * Loads posts for one topic through ForumController.getThreadsByViewUser, page by page, and
 * TopicPostCallback turns each reply into a result. There is no local cache: hasLocalData returns
 * false and both load hooks do nothing.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class TopicPostDataSource extends BaseDataLoader<CYZSPost> {

    private ForumController mController = ForumController.getInstance(AppContext.baseContext);
    private String topicId;
    /**
     * TopicPostCallback uses this activity to deliver its page on the UI thread.
     */
    BaseActivity activity;

    public TopicPostDataSource(BaseActivity activity, String topicId) {
        this.activity = activity;
        this.topicId = topicId;
    }

    @Override
    public void loadData(ResultCallback callback, boolean loadMore) {
        // With a null or empty topicId no request is made and the callback is never called.
        if (!TextUtils.isEmpty(topicId)) {
            mController.getThreadsByViewUser(topicId, getPage(loadMore), getPageSize(), new TopicPostCallback(this, loadMore, callback));
        }
    }

    @Override
    protected void onPreLoad(List list, int status) {

    }

    @Override
    protected void onPostLoad(List list, int status) {

    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        return false;
    }
}
