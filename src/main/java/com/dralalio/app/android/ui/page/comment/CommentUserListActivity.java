/*
 * Comment list page for one user's discussion area. hasValidArgs reads viewUserId, gets the three
 * controllers and builds a CommentPagedLoader. It also starts fetching the user name for the
 * title, sets queryParams, and accepts the page only when the id is non-empty. submitComment
 * routes by the type of the comment replied to: to the user, to a suit or to a media item.
 * UserNameCallback and SetTitleRunnable later put the fetched name in the title.
 */
package com.dralalio.app.android.ui.page.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.MediaController;
import com.dralalio.app.android.controller.SuitController;
import com.dralalio.app.android.controller.UserController;
import com.dralalio.app.android.data.CommentPagedLoader;
import com.dralalio.app.android.ui.base.activity.BaseCommentListActivity;
import com.dralalio.app.android.utils.LogUtil;

public class CommentUserListActivity extends BaseCommentListActivity {

    private UserController userController;
    private SuitController suitController;
    private MediaController mediaController;

    private String viewUserId;

    @Override
    protected boolean hasValidArgs() {
        userController = UserController.getInstance(AppContext.baseContext);
        suitController = SuitController.getInstance(AppContext.baseContext);
        mediaController = MediaController.getInstance(AppContext.baseContext);
        viewUserId = getIntent().getStringExtra("viewUserId");

        if (commentData == null) {
            commentData = new CommentPagedLoader(this, viewUserId);
        }

        // 读取用户名
        loadUserName();
        // This is set even when the id is empty, because the validity check comes last.
        queryParams = "userId=" + viewUserId;
        return !TextUtils.isEmpty(viewUserId);
    }

    @Override
    protected String getTitleText() {
        return "讨论";
    }

    @Override
    public void onCommentAction(CYZSComment comment) {

    }

    @Override
    protected String getPageUrlPath() {
        return "profilecomment";
    }

    @Override
    protected void submitComment(String commentContent, String replyUserId,
                                 CYZSComment comment, Handler resultHandler) {

        LogUtil.debug("讨论区 doComment --> content = "
                + commentContent + ", replyToUserId = "
                + replyUserId + ", cyzsComment = "
                + comment);

        // Type 2 is a suit comment, type 1 a media comment; anything else goes to the user
        if (comment == null || comment.type == 3) {
            // With no comment, or a type 3 one, the text goes to this user's area, and the reply
            // user id is not passed.
            userController.comment(viewUserId, null, commentContent,
                    createCommentController(comment, resultHandler));
        } else if (comment.type == 2) {
            // Type 2 replies go to the comment's own suit, using its suitId and viewUserId.
            suitController.commentSuit(comment.suitId, comment.viewUserId, replyUserId,
                    commentContent,
                    createCommentController(comment, resultHandler));
        } else if (comment.type == 1) {
            // Type 1 replies go to the comment's media item.
            mediaController.commentMedia(comment.mediaId, commentContent, replyUserId,
                    createCommentController(comment, resultHandler));
        }
    }

    private void loadUserName() {
        // An empty id skips the request, so the default title stays.
        if (!TextUtils.isEmpty(viewUserId)) {
            userController.getUserInfo(viewUserId, 0, 0, new UserNameCallback(this));
        }
    }

    public static void startUserComments(Context context, String viewUserId) {
        // An empty id starts nothing.
        if (!TextUtils.isEmpty(viewUserId)) {
            Intent intent = new Intent(context, CommentUserListActivity.class);
            intent.putExtra("viewUserId", viewUserId);
            context.startActivity(intent);
        }
    }
}
