/*
 * Comment list page for one suit. hasValidArgs reads suitId and suitUserId and builds a
 * CommentListLoader for them once. The page is accepted only when suitId is non-empty. Every
 * submission goes to SuitController.commentSuit for this suit, whatever comment is replied to, and
 * the number of selected comments is returned on back.
 */
package com.dralalio.app.android.ui.page.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.data.CommentListLoader;
import com.dralalio.app.android.ui.base.activity.BaseCommentListActivity;

public class CommentSuitListActivity extends BaseCommentListActivity {

    private SuitController suitController;
    private String suitId;
    private String suitUserId;
    private int commentCount;

    @Override
    protected boolean hasValidArgs() {
        suitController = SuitController.getInstance(AppContext.baseContext);
        Intent intent = getIntent();
        suitId = intent.getStringExtra("suitId");
        suitUserId = intent.getStringExtra("suitUserId");

        // The loader is built once; later calls keep the first one.
        if (commentData == null) {
            commentData = new CommentListLoader(this, suitId, suitUserId);
        }
        return !TextUtils.isEmpty(suitId);
    }

    @Override
    protected String getTitleText() {
        return "评论";
    }

    @Override
    public void onCommentAction(CYZSComment comment) {

    }

    @Override
    protected void onCommentSelected(CYZSComment comment) {
        // Tallies selections; onBackIntercepted sends the total back with RESULT_OK.
        commentCount++;
    }

    @Override
    protected void submitComment(String commentContent, String replyUserId, CYZSComment comment,
                                 Handler resultHandler) {
        // suitUserId always comes from the intent, not from the comment replied to.
        suitController.commentSuit(suitId, suitUserId, replyUserId, commentContent,
                createCommentController(comment, resultHandler));
    }

    @Override
    public boolean onBackIntercepted() {
        Intent intent = new Intent();
        intent.putExtra("commentCount", commentCount);
        setResult(Activity.RESULT_OK, intent);
        return super.onBackIntercepted();
    }

    public static void startSuitComments(Context context, CYZSSuit suit) {
        // A null suit starts nothing; otherwise suitId and suitUserId travel as extras for
        // hasValidArgs.
        if (suit != null) {
            Intent intent = new Intent(context, CommentSuitListActivity.class);
            intent.putExtra("suitId", suit.suitId);
            intent.putExtra("suitUserId", suit.userId);
            context.startActivity(intent);
        }
    }
}
