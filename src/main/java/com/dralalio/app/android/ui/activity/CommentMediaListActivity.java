/*
 * Lists the comments on one media item named by the "mediaId" and "mediaName" extras, with
 * isReplyAllowed returning false. sendComment posts on the media, except for a reply to a type-2
 * comment, which goes to that comment's suit through the suit controller. Each added comment
 * raises commentCount, which finishWithResult returns with RESULT_OK.
 */
package com.dralalio.app.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.GoodsDetailController;
import com.dralalio.app.android.controller.MediaController;
import com.dralalio.app.android.data.MediaCommentDataSource;

public class CommentMediaListActivity extends BaseCommentListActivity {

    private MediaController mediaController;
    private GoodsDetailController suitController;

    private String mediaId;
    private String mediaName;
    private int commentCount;

    @Override
    protected boolean loadParams() {
        mediaController = MediaController.getInstance(AppContext.baseContext);
        suitController = GoodsDetailController.getInstance(AppContext.instance);
        Intent intent = getIntent();
        mediaId = intent.getStringExtra("mediaId");
        mediaName = intent.getStringExtra("mediaName");
        if (commentData == null) {
            commentData = new MediaCommentDataSource(this, mediaId);
        }
        // Validity rests on the name, which the title uses, not on mediaId.
        return !TextUtils.isEmpty(mediaName);
    }

    @Override
    protected String getTitleText() {
        return "《" + mediaName + "》 的评论";
    }

    @Override
    protected String getMediaId() {
        return mediaId;
    }

    @Override
    protected boolean isReplyAllowed() {
        return false;
    }

    @Override
    protected void sendComment(String replyContent, String replyToUserId, CYZSComment replyComment, Handler handler) {
        // A type-2 comment is posted with its own suitId and viewUserId; every other case,
        // including a null reply, posts on this media and passes null as the reply comment to the
        // callback.
        if (replyComment != null && replyComment.type == 2) {
            suitController.commentSuit(replyComment.suitId, replyComment.viewUserId, replyToUserId, replyContent, createCommentCallback(replyComment, handler));
        } else {
            mediaController.commentMedia(mediaId, replyContent, replyToUserId, createCommentCallback(null, handler));
        }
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

    public static void start(Context context, String mediaId, String mediaName) {
        Intent intent = new Intent(context, CommentMediaListActivity.class);
        intent.putExtra("mediaId", mediaId);
        intent.putExtra("mediaName", mediaName);
        context.startActivity(intent);
    }

    /**
     * The caller gets commentCount back in the result under requestCode.
     */
    public static void startForResult(Activity activity, String mediaId, String mediaName, int requestCode) {
        Intent intent = new Intent(activity, CommentMediaListActivity.class);
        intent.putExtra("mediaId", mediaId);
        intent.putExtra("mediaName", mediaName);
        activity.startActivityForResult(intent, requestCode);
    }
}
