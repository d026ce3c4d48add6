/*
 * Handles the server's answer to deleting a reply from a comment post's view holder, and updates
 * the holder's list only when the answer says the delete worked.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.app.Activity;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class DeleteOtherReplyCallback extends JsonResponseHandler {
  final CommentPostVH holder;
  final CYZSPostReply reply;
  DeleteOtherReplyCallback(CommentPostVH holder, CYZSPostReply reply) {
    this.holder = holder;
    this.reply = reply;
  }

  @Override public void onSuccess(JSONObject response) {
    // dataStr is "true" only when a data object exists and its success flag is true; any other
    // answer leaves the list unchanged and shows no message.
    String dataStr = (response.optJSONObject("data") != null && response.optJSONObject("data").optBoolean("success", false)) + "";
    if(TextUtils.equals("true",dataStr)) {
      // mContext must be an Activity for the success step to be run on the UI thread.
      holder.modelList.remove(reply);
      holder.postRefreshEvent(reply.replyId);
      ((Activity) holder.mContext).runOnUiThread(new DeleteSuccessRunnable(this));
    }
  }

  @Override public void onFailure(Throwable e, String errorResp) {
    String message = e.getMessage();
    if (TextUtils.isEmpty(message)) {
      ImageLoadUtils.showToast(holder.mContext.getString(R.string.loading_wrong));
    } else {
      ImageLoadUtils.showToast(message);
    }
  }
}
