/*
 * Loads pages of comments for one broadcast id through BroadcastController. The replies are parsed
 * by CommentListCallback. Nothing is cached locally: hasLocalData returns false and the load hooks
 * do nothing. CommentTimeComparator orders the results newest first.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.BroadcastController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.Comparator;
import java.util.List;

/**
 * 获取评论列表数据
 */
public class CommentListDataAccessor extends BaseDataLoader<CYZSComment> {
    private BroadcastController broadcastController;
    private String broadcastId;
    /**
     * Null makes CommentListCallback deliver results on the network thread instead of the UI
     * thread.
     */
    public BaseActivity activity;

    public CommentListDataAccessor(BaseActivity activity, String broadcastId) {
        broadcastController = BroadcastController.getInstance(AppContext.baseContext);
        this.activity = activity;
        this.broadcastId = broadcastId;
    }

    @Override
    protected void loadData(ResultCallback<CYZSComment> callback, boolean isLoadMore) {
        // The same isLoadMore flag picks the page number and is passed to the callback for the
        // append count.
        broadcastController.getCommentList(broadcastId, getPage(isLoadMore), getPageSize(),
                new CommentListCallback(this, callback, isLoadMore));
    }

    @Override
    protected void onPreLoad(List<CYZSComment> models, int type) {
    }

    @Override
    protected void onPostLoad(List<CYZSComment> models, int type) {
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        // Always false, so every load goes to the network.
        return false;
    }

    @Override
    protected Comparator<CYZSComment> createComparator() {
        // Orders comments by descending createTime.
        return new CommentTimeComparator(this);
    }
}
