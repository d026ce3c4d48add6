/*
 * Pages through the threads returned by getMineThreads. Nothing is stored locally, and each reply
 * goes through PostFeedCallback.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSPost;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class PostFeedLoader extends BaseDataLoader<CYZSPost> {
    private ForumController controller = ForumController.getInstance(AppContext.baseContext);
    BaseActivity activity;

    public PostFeedLoader(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Always false, so every load goes to the network.
     */
    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        return false;
    }

    @Override
    public void loadData(ResultCallback callback, boolean refresh) {
        controller.getMineThreads(getPage(refresh), getPageSize(), new PostFeedCallback(this, refresh, callback));
    }

    /**
     * No local storage, so this hook and onPostLoad are left empty.
     */
    @Override
    protected void onPreLoad(List<CYZSPost> posts, int statusCode) {

    }

    @Override
    protected void onPostLoad(List<CYZSPost> posts, int statusCode) {

    }
}
