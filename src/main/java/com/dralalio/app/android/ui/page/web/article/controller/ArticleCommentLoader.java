/*
 * Loads pages of comments for one article link through the paging base loader. Each load asks the
 * controller for the page picked by the refresh flag and passes a handler that parses the reply
 * and reports through the callback. Loaded items are ordered by the creation time comparator.
 */
package com.dralalio.app.android.ui.page.web.article.controller;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.Comparator;
import java.util.List;

public class ArticleCommentLoader extends BaseDataLoader<CYZSComment> {
    /**
     * Read by the response handler to choose the thread that delivers results.
     */
    public BaseActivity activity;
    private WebArticleController articleController;
    private String linkId;

    public ArticleCommentLoader(BaseActivity baseActivity, String linkId) {
        this.activity = baseActivity;
        articleController = new WebArticleController(activity);
        this.linkId = linkId;
    }

    @Override
    public void loadData(ResultCallback<CYZSComment> callback, boolean isRefresh) {
        articleController.getComments(linkId, getPage(isRefresh), getPageSize(), new CommentsResponseHandler(this, callback, isRefresh));
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSComment> callback) {
        // Always false, so every load goes to the server.
        return false;
    }

    @Override
    protected void onPreLoad(List<CYZSComment> items, int insertIndex) {

    }

    @Override
    protected void onPostLoad(List<CYZSComment> items, int index) {

    }

    @Override
    protected Comparator<CYZSComment> createComparator() {
        return new CommentTimeComparator(this);
    }
}
