/*
 * Shows the discussion area of one user named by "viewUserId". loadParams builds three controllers
 * and the data source and requests the user's info before reporting whether the id is non-empty.
 * sendComment picks a controller by the type of the comment being answered: a new post or type 3
 * goes on the user, type 2 on the comment's suit and type 1 on its media.
 */
package com.dralalio.app.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.DataController;
import com.dralalio.app.android.controller.GoodsDetailController;
import com.dralalio.app.android.controller.MediaController;
import com.dralalio.app.android.data.UserCommentDataSource;
import com.dralalio.app.android.utils.LogUtil;

public class CommentUserListActivity extends BaseCommentListActivity {

    private DataController userController;
    private GoodsDetailController suitController;
    private MediaController mediaController;

    private String viewUserId;

    @Override
    protected boolean loadParams() {
        userController = DataController.getInstance(AppContext.instance);
        suitController = GoodsDetailController.getInstance(AppContext.instance);
        mediaController = MediaController.getInstance(AppContext.baseContext);
        Intent intent = getIntent();
        viewUserId = intent.getStringExtra("viewUserId");
        if (commentData == null) {
            commentData = new UserCommentDataSource(this, viewUserId);
        }
        // Runs before validity is returned; loadUserInfo itself skips an empty id, so no request
        // is sent in that case.
        loadUserInfo();
        return !TextUtils.isEmpty(viewUserId);
    }

    @Override
    protected String getTitleText() {
        return "讨论";
    }

    @Override
    protected void sendComment(String replyContent, String replyToUserId, CYZSComment replyComment, Handler handler) {
        LogUtil.debug("讨论区 doComment --> content = " + replyContent + ", replyToUserId = " + replyToUserId + ", cyzsComment = " + replyComment);
        // A reply of type 3 still posts on the viewed user with a null reply target; a type other
        // than 1, 2 or 3 sends nothing and never calls the handler.
        if (replyComment == null || replyComment.type == 3) {
            userController.commentUser(viewUserId, null, replyContent, createCommentCallback(replyComment, handler));
        } else if (replyComment.type == 2) {
            suitController.commentSuit(replyComment.suitId, replyComment.viewUserId, replyToUserId, replyContent, createCommentCallback(replyComment, handler));
        } else if (replyComment.type == 1) {
            mediaController.commentMedia(replyComment.mediaId, replyContent, replyToUserId, createCommentCallback(replyComment, handler));
        }
    }

    private void loadUserInfo() {
        if (!TextUtils.isEmpty(viewUserId)) {
            // The result is delivered to UserInfoCallback, which holds this activity.
            userController.requestUserInfo(viewUserId, 0, 0, new UserInfoCallback(this));
        }
    }

    @Override
    public void onCommentItemClick(CYZSComment cyzsComment) {
    }

    public static void start(Context context, String userId) {
        // An empty or null id opens nothing.
        if (!TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(context, CommentUserListActivity.class);
            intent.putExtra("viewUserId", userId);
            context.startActivity(intent);
        }
    }
}
