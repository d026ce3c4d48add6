/*
 * Supplies pages of goods comments for one target id. It requests them through GoodsController and
 * parses the replies with CommentCallback. Nothing is cached: hasLocalData always answers false
 * and both load hooks are empty. Results are ordered by TaobaoFirstComparator.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.Comparator;
import java.util.List;

/**
 * 商品评论列表数据
 */
public class CommentDataAccessor extends BaseDataLoader<CYZSComment> {

    private GoodsController commentController;
    private String targetId;
    /**
     * When null, CommentCallback calls the ResultCallback on the network thread instead of the UI
     * thread.
     */
    public BaseActivity activity;

    public CommentDataAccessor(BaseActivity activity, String targetId) {
        commentController = GoodsController.getInstance(AppContext.baseContext);
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public void loadData(ResultCallback<CYZSComment> callback, boolean isNextPage) {
        // Both the page number and the callback get the same isNextPage flag, so the page
        // requested and the append logic agree.
        commentController.getCommentList(targetId, 0, getPage(isNextPage),
                getPageSize(), new CommentCallback(this, callback, isNextPage));
    }

    @Override
    protected void onPreLoad(List<CYZSComment> models, int type) {
    }

    @Override
    protected void onPostLoad(List<CYZSComment> models, int type) {
    }

    @Override
    protected boolean hasLocalData(ResultCallback callback) {
        // Returning false means this class never answers from local storage.
        return false;
    }

    @Override
    protected Comparator<CYZSComment> createComparator() {
        // The comparator sorts on isFromTaobao first, then on createTime from newest to oldest.
        return new TaobaoFirstComparator(this);
    }
}
