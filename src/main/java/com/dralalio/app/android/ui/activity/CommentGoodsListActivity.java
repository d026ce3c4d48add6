/*
 * Lists the comments on one goods item: loadParams reads "goods_Id", creates the data source and
 * the controller, and reports success only when the id is present. sendComment posts through
 * commentGoods with the shared callback, and finish returns the loaded comments with result code
 * 18.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.ListView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.adapter.CommentListAdapter;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.CommentController;
import com.dralalio.app.android.data.GoodsCommentDataSource;

import java.util.ArrayList;

public class CommentGoodsListActivity extends BaseCommentListActivity {

    private CommentController goodsController;

    private String goodsId;

    @Override
    protected boolean loadParams() {
        goodsController = CommentController.getInstance(AppContext.instance);
        goodsId = getIntent().getStringExtra("goods_Id");
        // The data source is created only once, even if loadParams runs again.
        if (commentData == null) {
            commentData = new GoodsCommentDataSource(this, goodsId);
        }
        // False when the "goods_Id" extra is missing; the data source has already been built with
        // a null id by then.
        return goodsId != null;
    }

    @Override
    protected void initAdapter() {
        if (commentAdapter == null) {
            // The adapter shares commentData.items, so changes to the data source show in the list
            // once it is redrawn.
            commentAdapter = new
                    CommentListAdapter(CommentGoodsListActivity.this, commentData.items,
                    (ListView) CommentGoodsListActivity.this.pullListView.getRefreshableView());
        }
    }

    @Override
    protected String getTitleText() {
        return "全部评论";
    }

    @Override
    protected void sendComment(String replyContent, String replyToUserId, CYZSComment replyComment, Handler handler) {
        goodsController.commentGoods(goodsId, replyToUserId, replyContent, createCommentCallback(replyComment, handler));
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // The raw cast needs commentData.items to be an ArrayList at runtime, or it throws
        // ClassCastException.
        intent.putParcelableArrayListExtra("commentList", (ArrayList) commentData.items);
        setResult(18, intent);
        super.finish();
    }

    @Override
    public void onCommentItemClick(CYZSComment cyzsComment) {
    }
}
