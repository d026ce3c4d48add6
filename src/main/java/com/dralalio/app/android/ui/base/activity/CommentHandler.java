/*
 * Applies the result of posting a comment to the UI. Message what 1 puts a locally built copy of
 * the new comment at the top of the list and collapses the input; what 2 and 3 show error toasts.
 * The activity is held weakly, and messages are dropped once it is gone. Every message first hides
 * the loading indicator and re-enables the send button, whatever the outcome.
 */
package com.dralalio.app.android.ui.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ListView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

class CommentHandler extends Handler {
    /**
     * Weak so that pending messages do not keep a finished activity alive; handleMessage checks
     * for null.
     */
    private final WeakReference<BaseCommentListActivity> activityRef;

    CommentHandler(BaseCommentListActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        BaseCommentListActivity activity = this.activityRef.get();
        if (activity != null) {
            activity.hideLoading();
            activity.commentWidget.enableSend();
            // Read before the switch because the success branch later clears the input, and the
            // text is still needed as the comment body.
            String inputText = activity.commentWidget.getContent();
            switch (message.what) {
                case 1: {
                    JSONObject json = (JSONObject) message.obj;
                    if (json != null) {
                        ImageLoadUtils.showToast("评论成功");
                        activity.commentWidget.enableSend();
                        activity.commentSent = true;
                        // A new object is built; only display fields are copied from the sent
                        // comment, and the rest come from the current user and the response.
                        CYZSComment comment = new CYZSComment();
                        Bundle data = message.getData();
                        if (data != null) {
                            CYZSComment sentComment = (CYZSComment) data.getParcelable("comment");
                            if (sentComment != null) {
                                comment.type = sentComment.type;
                                comment.viewUserId = sentComment.viewUserId;
                                comment.suitId = sentComment.suitId;
                                comment.image = sentComment.image;
                                comment.width = sentComment.width;
                                comment.height = sentComment.height;
                                comment.userType = sentComment.userType;
                                comment.mediaId = sentComment.mediaId;
                            }
                        }
                        // The id is set to -1 rather than read from the response; floor is the
                        // only value taken from the response's data object.
                        comment.commentId = -1;
                        comment.comment = inputText;
                        comment.createTime = DateUtils.currentSeconds();
                        comment.avatar = AppContext.user.userAvatarUrl;
                        comment.userId = AppContext.user.userId;
                        comment.username = AppContext.user.userNickName;
                        comment.floor = json.optJSONObject("data").optInt("floor");
                        // Inserted at index 0 so the newest comment comes first, and then the
                        // adapter is told to redraw.
                        activity.commentData.dataList.add(0, comment);
                        activity.onCommentSelected(comment);
                        activity.adapter.notifyDataSetChanged();
                        activity.setViewState(0);
                        activity.commentWidget.setContent("");
                        activity.commentWidget.updateViewsVisibility(false);
                        activity.commentWidget.resetSmileyIcon();
                        activity.commentWidget.hideKeyboard();
                        activity.commentWidget.hideSmiley();
                        activity.setListFullWeight();
                        activity.anchorView.performClick();
                        // Broadcasts only if a hint or a media id exists, and prefers the hint;
                        // for example, an empty hint with mediaId "m1" broadcasts "m1".
                        if (!TextUtils.isEmpty(activity.getCommentHint()) || !TextUtils.isEmpty(comment.mediaId)) {
                            activity.broadcastMediaComment(
                                    TextUtils.isEmpty(activity.getCommentHint()) ? comment.mediaId : activity.getCommentHint());
                        }
                        activity.refreshListView.getRefreshableView().setTag(2131755038, Integer.valueOf(-1));
                    }
                    break;
                }
                case 2: {
                    String errorMsg = message.obj.toString();
                    // An empty error text falls back to the fixed send-error string.
                    if (TextUtils.isEmpty(errorMsg)) {
                        ImageLoadUtils.showResToast(R.string.new_send_comment_error);
                        break;
                    }
                    ImageLoadUtils.showToast(errorMsg);
                    break;
                }
                case 3:
                    ImageLoadUtils.showResToast(R.string.net_error);
                    break;
                default:
                    break;
            }
        }
    }

}
