/*
 * Lists the comments on one suit named by the "suitId" and "suitUserId" extras; it is valid only
 * with a non-empty suitId. Every comment, reply or not, goes through commentSuit with the suit's
 * owner id, and each added comment raises commentCount, which finishWithResult returns with
 * RESULT_OK.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.GoodsDetailController;
import com.dralalio.app.android.data.SuitCommentDataSource;

public class CommentSuitListActivity extends BaseCommentListActivity {

    private GoodsDetailController suitController;

    private String suitId;
    private String suitUserId;
    private int commentCount;

    @Override
    protected boolean loadParams() {
        suitController = GoodsDetailController.getInstance(AppContext.instance);
        Intent intent = getIntent();
        suitId = intent.getStringExtra("suitId");
        suitUserId = intent.getStringExtra("suitUserId");
        if (commentData == null) {
            commentData = new SuitCommentDataSource(this, suitId, suitUserId);
        }
        // suitUserId is not checked, so a null owner id is passed on to the data source and to
        // commentSuit.
        return !TextUtils.isEmpty(suitId);
    }

    @Override
    protected String getTitleText() {
        return "评论";
    }

    @Override
    protected void sendComment(String replyContent, String replyToUserId, CYZSComment replyComment, Handler handler) {
        // replyToUserId and replyComment are passed through, so replies stay tied to the comment
        // they answer.
        suitController.commentSuit(suitId, suitUserId, replyToUserId, replyContent, createCommentCallback(replyComment, handler));
    }

    @Override
    protected void onCommentAdded(CYZSComment newComment) {
        // Counts only comments added during this visit, starting from 0.
        commentCount++;
    }

    @Override
    public boolean finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("commentCount", commentCount);
        setResult(RESULT_OK, intent);
        return super.finishWithResult();
    }

    @Override
    public void onCommentItemClick(CYZSComment cyzsComment) {
    }

    public static void start(Context context, CYZSSuit suit) {
        // A null suit starts nothing.
        if (suit != null) {
            Intent intent = new Intent(context, CommentSuitListActivity.class);
            intent.putExtra("suitId", suit.suitId);
            intent.putExtra("suitUserId", suit.userId);
            context.startActivity(intent);
        }
    }
}
