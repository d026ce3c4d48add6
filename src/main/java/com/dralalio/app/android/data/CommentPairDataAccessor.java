/*
 * Pages comments addressed by a target id and a sub id through SuitController, keeps no cache, and
 * orders them with CommentPairComparator. Unlike BroadcastCommentDataAccessor, its loadData is
 * public.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.Comparator;
import java.util.List;

public class CommentPairDataAccessor extends DataSource<CYZSComment> {
    private SuitController controller;
    private String targetId;
    private String subId;
    public BaseActivity activity;

    public CommentPairDataAccessor(BaseActivity activity,String targetId,String subId) {
        controller = SuitController.getInstance(AppContext.baseContext);
        this.activity = activity;
        this.targetId = targetId;
        this.subId = subId;
    }

    @Override
    public void loadData(DataCallback<CYZSComment> callback, boolean forceRefresh) {
        // targetId and subId go before the page number and page size. forceRefresh is used both to
        // pick the page and by the callback.
        controller.getCommentList(targetId,subId,getRequestPage(forceRefresh),getPageSize(),new CommentPairCallback(this,callback,forceRefresh));
    }

    @Override
    protected boolean loadFromCache(DataCallback<CYZSComment> dataCallback) {
        // Nothing is cached: this returns false, and both cache writers below do nothing.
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
        return new CommentPairComparator(this);
    }
}
