/*
 * Handles the response to deleting one's own reply. On success it removes the reply from the
 * holder's shared modelList, posts a refresh event with its id, and shows a toast on the UI
 * thread; a failure shows the error message instead.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.app.Activity;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class DeleteReplyCallback extends JsonResponseHandler {
    final CommentPostVH postVH;
    final CYZSPostReply reply;

    DeleteReplyCallback(CommentPostVH commentPostVH, CYZSPostReply data) {
        this.postVH = commentPostVH;
        this.reply = data;
    }

    @Override
    public void onSuccess(JSONObject result) {
        JSONObject data = result.optJSONObject("data");
        // Missing data or a false success flag does nothing: the list and the views stay
        // unchanged.
        if (data != null && data.optBoolean("success", false)) {
            // The reply leaves the list before the refresh event is posted.
            postVH.modelList.remove(reply);
            postVH.postRefreshEvent(reply.replyId);
            ((Activity) postVH.mContext).runOnUiThread(new DeleteSuccessToast(this));
        }
    }

    @Override
    public void onFailure(Throwable t, String content) {
        String errorMsg = t.getMessage();
        if (TextUtils.isEmpty(errorMsg)) {
            ImageLoadUtils.showToast(postVH.mContext.getString(R.string.server_error));
        } else {
            ImageLoadUtils.showToast(errorMsg);
        }
    }
}
