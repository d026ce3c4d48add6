/*
 * Loads pages of comments for one source id through the user controller, and never reads local
 * data. Each response goes to ListCommentCallback, which parses the comments and reports them to
 * the caller. createComparator sorts them with ListCommentComparator, newest createTime first.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.Comparator;
import java.util.List;

public class CommentPagedLoader extends BaseDataLoader<CYZSComment> {

    private UserController controller = UserController.getInstance(AppContext.baseContext);

    private String sourceId;
    public BaseActivity activity;

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSComment> callback) {
        return false;
    }

    @Override
    protected void onPreLoad(List<CYZSComment> list, int i) {
    }

    @Override
    protected void onPostLoad(List<CYZSComment> list, int i) {

    }

    public CommentPagedLoader(BaseActivity activity, String sourceId) {
        this.activity = activity;
        this.sourceId = sourceId;
    }

    @Override
    public void loadData(ResultCallback<CYZSComment> callback, boolean append) {
        // Unlike CommentListLoader, this request takes no source type, only the source id and
        // paging values.
        controller.getCommentList(sourceId, getPage(append), getPageSize(), new ListCommentCallback(this, callback, append));
    }

    @Override
    protected Comparator<CYZSComment> createComparator() {
        return new ListCommentComparator(this);
    }

}
