/*
 * Loads pages of comments for one source id and source type from the suit controller, and never
 * reads local data because hasLocalData returns false. The pre-load and post-load hooks do
 * nothing. loadData hands each response to ServerOrderCallback, which reports to the caller's
 * ResultCallback. createComparator then orders the items by the serverOrder that callback assigns.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.Comparator;
import java.util.List;

public class CommentListLoader extends BaseDataLoader<CYZSComment> {

    private SuitController controller = SuitController.getInstance(AppContext.baseContext);

    public BaseActivity activity;
    private String sourceId;
    private String sourceType;

    public CommentListLoader(BaseActivity activity, String sourceId, String sourceType) {
        this.activity = activity;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSComment> callback) {
        return false;
    }

    @Override
    protected void onPreLoad(List<CYZSComment> comments, int type) {
    }

    @Override
    protected void onPostLoad(List<CYZSComment> comments, int type) {

    }

    @Override
    public void loadData(ResultCallback<CYZSComment> callback, boolean append) {
        // The append flag goes to getPage, so one call serves both refresh and next-page loads.
        // The callback also keeps the flag to compute appendNum when it reports.
        controller.getCommentList(sourceId, sourceType, getPage(append), getPageSize(), new ServerOrderCallback(this, callback, append));
    }

    @Override
    protected Comparator<CYZSComment> createComparator() {
        return new ServerOrderComparator(this);
    }
}
