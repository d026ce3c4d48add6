/*
 * Pages the comments of one broadcast through BroadcastController, keeps no cache, and sorts the
 * comments with CommentTimeComparator. BroadcastCommentCallback reads the public activity field to
 * decide whether results are delivered on the UI thread.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.BroadcastController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.Comparator;
import java.util.List;

public class BroadcastCommentDataAccessor extends DataSource<CYZSComment> {
    private BroadcastController controller;
    private String broadcastId;
    public BaseActivity activity;

    public BroadcastCommentDataAccessor(BaseActivity activity,String broadcastId) {
        controller = BroadcastController.getInstance(AppContext.baseContext);
        this.activity = activity;
        this.broadcastId = broadcastId;
    }

    @Override
    protected void loadData(DataCallback<CYZSComment> callback, boolean forceRefresh) {
        // Each load requests the page from getRequestPage(forceRefresh) at getPageSize(). It also
        // gives forceRefresh to the callback, so the later mergeList call sees the same flag.
        controller.getCommentList(broadcastId,getRequestPage(forceRefresh),getPageSize(),new BroadcastCommentCallback(this, callback, forceRefresh));
    }

    @Override
    protected boolean loadFromCache(DataCallback<CYZSComment> dataCallback) {
        // Always reports no cached data, which matches the empty cache writers below.
        return false;
    }

    @Override
    protected void appendCache(List<CYZSComment> list, int dataSubType) {

    }

    @Override
    protected void refreshCache(List<CYZSComment> list, int dataSubType) {

    }

    @Override
    protected Comparator<CYZSComment> createComparator() {
        return new CommentTimeComparator(this);
    }

}
