/*
 * Comment list page for one media item. hasValidArgs reads mediaId and mediaName, which the two
 * start methods put in the intent. It builds a MediaCommentDataAccessor and queryParams, and
 * accepts the page only when mediaName is non-empty. Submissions go to the suit or media
 * controller depending on the comment replied to. A tally of selected comments is returned as the
 * result when back is pressed.
 */
package com.dralalio.app.android.ui.page.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.MediaController;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.MediaCommentDataAccessor;
import com.dralalio.app.android.ui.base.activity.BaseCommentListActivity;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;

public class CommentMediaListActivity extends BaseCommentListActivity {

    private MediaController mediaController;
    private SuitController suitController;
    private String mediaId;
    private String mediaName;
    private int commentCount;

    @Override
    protected boolean hasValidArgs() {
        mediaController = MediaController.getInstance(AppContext.baseContext);
        suitController = SuitController.getInstance(AppContext.baseContext);
        Intent intent = getIntent();
        mediaId = intent.getStringExtra("mediaId");
        mediaName = intent.getStringExtra("mediaName");

        if (commentData == null) {
            commentData = new MediaCommentDataAccessor(this, mediaId);
        }
        // The values are joined as plain text, so a null id or name appears as the word null.
        queryParams = "mediaId=" + mediaId + "&title="
                + mediaName;
        return !TextUtils.isEmpty(mediaName);
    }

    @Override
    protected void onDataLoaded(DataMessage dataMessage, BaseDataLoader loader,
                                ListLoadCallback callback, boolean isRefresh) {
        super.onDataLoaded(dataMessage, loader, callback, isRefresh);
        // This runs after every load, refreshes included, so the keyboard is shown again each time
        // while the extra is true.
        if (getIntent().getBooleanExtra("isShowKeyboard", false)) {
            showKeyboard();
        }
    }

    private void showKeyboard() {

        // Posted on the input view with a 10 ms delay rather than run at once.
        // ShowKeyboardRunnable checks that commentWidget exists when it runs.
        commentWidget.getContentInput().postDelayed(new ShowKeyboardRunnable(this), 10);

    }

    @Override
    protected String getTitleText() {
        return "《" + mediaName + "》 的评论";
    }

    @Override
    public void onCommentAction(CYZSComment comment) {

    }

    @Override
    protected void onCommentSelected(CYZSComment comment) {
        // Counts each selected comment; onBackIntercepted sends the total back.
        commentCount++;
    }

    @Override
    protected String getPageUrlPath() {
        return "mediacommentlist";
    }

    @Override
    protected void submitComment(String commentContent, String replyUserId, CYZSComment comment,
                                 Handler resultHandler) {
        // Type 2 marks a suit comment, so the reply goes to that suit using the comment's suitId
        // and viewUserId. Every other case, null included, comments on this media item and passes
        // null to createCommentController.
        if (comment != null && comment.type == 2) {
            suitController.commentSuit(comment.suitId, comment.viewUserId, replyUserId,
                    commentContent,
                    createCommentController(comment, resultHandler));
        } else {
            mediaController.commentMedia(mediaId, commentContent, replyUserId,
                    createCommentController(null, resultHandler));
        }

    }

    @Override
    public boolean onBackIntercepted() {
        Intent intent = new Intent();
        // The result carries commentCount under the commentCount extra with RESULT_OK, set before
        // the base back handling runs.
        intent.putExtra("commentCount", commentCount);
        setResult(Activity.RESULT_OK, intent);
        return super.onBackIntercepted();
    }

    @Override
    protected String getCommentHint() {
        return mediaId;
    }

    /**
     * Plain start. The variant below starts for a result, so the caller receives commentCount.
     */
    public static void startMediaComments(Context context, String mediaId,
                                          String mediaName, boolean isShowKeyboard) {
        Intent intent = new Intent(context, CommentMediaListActivity.class);
        intent.putExtra("mediaId", mediaId);
        intent.putExtra("mediaName", mediaName);
        intent.putExtra("isShowKeyboard", isShowKeyboard);
        context.startActivity(intent);
    }

    public static void startMediaCommentsForResult(Activity activity, String mediaId,
                                                   String mediaName, int requestCode, boolean isShowKeyboard) {
        Intent intent = new Intent(activity, CommentMediaListActivity.class);
        intent.putExtra("mediaId", mediaId);
        intent.putExtra("mediaName", mediaName);
        intent.putExtra("isShowKeyboard", isShowKeyboard);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean supportsSwipeRefresh() {
        return false;
    }

}
