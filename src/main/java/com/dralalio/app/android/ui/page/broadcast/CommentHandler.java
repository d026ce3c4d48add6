/*
 * Handles the outcome of a comment submission on BroadcastDetailActivity, delivered as messages: 1
 * carries the JSON reply, 2 an error text and 3 a network failure. On success it builds a local
 * comment for the current user and either inserts it into the comment list or attaches it as a
 * reply. It then resets the input box. The activity is held weakly, and messages are dropped once
 * it is gone.
 */
package com.dralalio.app.android.ui.page.broadcast;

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

/**
 * type: 请求评论接口后接收到回调后的消息处理器
 */
class CommentHandler extends Handler{

    private final WeakReference<BroadcastDetailActivity> activityRef;

    CommentHandler(BroadcastDetailActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BroadcastDetailActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Loading is hidden and sending is re-enabled before the message type is checked, so every
        // outcome unblocks the input.
        activity.hideLoading();
        activity.commentWidget.enableSend();
        String input = activity.commentWidget.getContent();
        String content;
        // For a reply, everything up to the first colon is the reply prefix and only the rest
        // counts as content; for example, "回复 x: hi" gives "hi".
        if (input.startsWith("回复")) {
            content = input.substring(input.indexOf(":") + 1).trim();
        } else {
            content = input.trim();
        }
        // Blank content ends handling here, even for a success message, so nothing is added to the
        // list.
        if (content.equals("")) {
            activity.commentWidget.enableSend();
            return;
        }
        switch (msg.what) {
            case 1:
                JSONObject response = (JSONObject) msg.obj;
                if (response != null) {
                    ImageLoadUtils.showToast("评论成功");
                    activity.commentWidget.enableSend();
                    CYZSComment comment = new CYZSComment();
                    // -1 marks a comment created locally with no server id; the floor is the only
                    // value taken from the reply, and reading it needs a "data" object there.
                    comment.commentId = -1;
                    comment.comment = input;
                    comment.createTime = DateUtils.currentSeconds();
                    comment.avatar = AppContext.user.userAvatarUrl;
                    comment.userId = AppContext.user.userId;
                    comment.username = AppContext.user.userNickName;
                    comment.floor = response.optJSONObject("data").optInt("floor");

                    // Only when the current user owns the post can the new comment become the
                    // reply of a comment passed in the message bundle; otherwise it goes to the
                    // top of the list.
                    if (activity.broadcast.userId.equals(AppContext.userId)) {
                        // 帖主回复某条评论时，把新评论设为该评论的回复
                        Bundle bundle = msg.getData();
                        if (bundle != null) {
                            CYZSComment comment2 = bundle.getParcelable("comment");
                            if (comment2  != null) {
                                // The reply shows the content without its prefix, and the parent
                                // is written back at the index found by indexOf, which relies on
                                // the comment's equals.
                                comment.comment = content;
                                comment2.replyComment = comment;
                                activity.commentData.dataList.set(activity.commentData.dataList.indexOf(comment2), comment2);
                            } else {
                                activity.commentData.dataList.add(0, comment);
                            }
                        }
                    } else {
                        activity.commentData.dataList.add(0, comment);
                    }

                    // After the list changes, the new comment is selected and the list is redrawn;
                    // then the view state, the input and the anchor view are reset and the list's
                    // refresh tag is set to -1.
                    activity.onCommentSelected(comment);
                    activity.adapter.notifyDataSetChanged();

                    activity.setViewState(0);
                    activity.commentWidget.setContent("");
                    activity.anchorView.performClick();
                    activity.refreshListView.getRefreshableView().setTag(R.id.pull_to_refresh_panda, -1);
                }
                break;
            case 2:
                // For message 2 the object must be non-null; its string is the error text, and an
                // empty one is replaced by a resource message.
                String errMsg = msg.obj.toString();
                if (TextUtils.isEmpty(errMsg)) {
                    ImageLoadUtils.showResToast(R.string.error_hint_comment_fail);
                } else {
                    ImageLoadUtils.showToast(errMsg);
                }
                break;
            case 3:
                ImageLoadUtils.showResToast(R.string.error_hint_network_off);
                break;
        }
    }
}
