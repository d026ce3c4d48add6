/*
 * Loads replies for one topic page by page through ForumController.getRepliesByViewUser and hands
 * each response to ReplyResponseHandler. There is no local cache: hasLocalData always returns
 * false, and onPreLoad and onPostLoad do nothing.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSReply;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class ReplyDataSource extends BaseDataLoader<CYZSReply> {

    private ForumController mController = ForumController.getInstance(AppContext.baseContext);
    private String topicId;
    BaseActivity activity;

    public ReplyDataSource(BaseActivity activity, String topicId) {
        this.activity = activity;
        this.topicId = topicId;
    }

    @Override
    public void loadData(ResultCallback callback, boolean loadMore) {
        // With a null or empty topicId no request is made and the callback is never called, so the
        // caller gets no result.
        if (!TextUtils.isEmpty(topicId)) {
            // ReplyResponseHandler receives the response along with loadMore and callback.
            mController.getRepliesByViewUser(topicId, getPage(loadMore), getPageSize(), new ReplyResponseHandler(this, loadMore, callback));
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
