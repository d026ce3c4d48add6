/*
 * Loads pages of comments on a media item through MediaController, one page per loadData call.
 * CommentTimeCallback handles the replies. No local data is used: hasLocalData returns false and
 * the load hooks are empty. Ordering comes from MediaCommentTimeComparator.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.MediaController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.Comparator;
import java.util.List;

/**
 * 获取媒体内容的评论列表
 */
public class MediaCommentDataAccessor extends BaseDataLoader<CYZSComment> {
    private MediaController mediaController;
    private String targetId;
    /**
     * Passed on to CommentTimeCallback together with this accessor.
     */
    public BaseActivity activity;

    public MediaCommentDataAccessor(BaseActivity activity, String targetId) {
        mediaController = MediaController.getInstance(AppContext.baseContext);
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public void loadData(ResultCallback<CYZSComment> callback, boolean isLoadMore) {
        // The isLoadMore flag picks the page number through getPage and also goes to the callback.
        mediaController.getCommentList(targetId, getPage(isLoadMore), getPageSize(),
                new CommentTimeCallback(this, callback, isLoadMore));
    }

    @Override
    protected void onPreLoad(List<CYZSComment> models, int type) {
    }

    @Override
    protected void onPostLoad(List<CYZSComment> models, int type) {
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        // Always false, so loads always go to the remote service.
        return false;
    }

    @Override
    protected Comparator<CYZSComment> createComparator() {
        return new MediaCommentTimeComparator(this);
    }
}
