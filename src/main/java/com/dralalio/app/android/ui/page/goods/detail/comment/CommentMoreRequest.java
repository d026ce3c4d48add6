/*
 * Pages through a goods item's comments. Each load asks the goods controller for one page, with a
 * CommentMoreCallback that parses the reply and reports it. The activity and the stored "more
 * comments" model are shared with that callback.
 */
package com.dralalio.app.android.ui.page.goods.detail.comment;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.goods.detail.bean.CommentMoreModel;

import java.util.List;

/**
 * 评论列表的请求
 */
public class CommentMoreRequest extends BaseDataLoader<CYZSComment> {

    /**
     * Package-private so CommentMoreCallback can post results to its UI thread; a null activity
     * makes delivery run on the calling thread.
     */
    BaseActivity activity;
    private String goodsId;
    public int pageNum;
    /**
     * Written by CommentMoreCallback on each successful response; null until then.
     */
    public CommentMoreModel commentMore;

    public CommentMoreRequest(BaseActivity activity, String goodsId, int pageNum) {
        this.activity = activity;
        this.goodsId = goodsId;
        this.pageNum = pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSComment> callback) {
        // Never reports local data, so every load goes to the network.
        return false;
    }

    @Override
    protected void onPostLoad(List<CYZSComment> data, int total) {

    }

    @Override
    protected void onPreLoad(List<CYZSComment> data, int total) {

    }

    @Override
    protected void loadData(ResultCallback<CYZSComment> resultCallback, boolean pullToRefresh) {
        // Sends both pageNum and getPage(pullToRefresh), plus the inherited pageSize. The
        // pullToRefresh flag becomes the callback's append flag.
        GoodsController.getInstance(AppContext.baseContext).getCommentList(goodsId, pageNum, getPage(pullToRefresh), pageSize, new CommentMoreCallback(this,resultCallback,pullToRefresh));
    }

}
