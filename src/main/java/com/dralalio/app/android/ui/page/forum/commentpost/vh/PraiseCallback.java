/*
 * Applies the result of the like toggle sent by pariseForum. On success it flips the reply's
 * isPraise, moves praiseCount by one, and hands a PraiseUpdater to the UI thread to redraw the
 * count text and like view captured at click time. Otherwise it shows an error toast.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class PraiseCallback extends JsonResponseHandler {
    final CommentPostVH postVH;
    final CYZSPostReply reply;
    final TextView praiseText;
    final View likeView;

    PraiseCallback(CommentPostVH commentPostVH, CYZSPostReply data, TextView clickText, View parise) {
        this.postVH = commentPostVH;
        this.reply = data;
        this.praiseText = clickText;
        this.likeView = parise;
    }

    @Override
    public void onSuccess(JSONObject result) {
        if (result.optJSONObject("data").optBoolean("success")) {
            // The count follows the old state: an unliked reply at 7 becomes liked at 8, and a
            // liked reply at 7 becomes unliked at 6.
            if (reply.isPraise) {
                reply.praiseCount--;
            } else {
                reply.praiseCount++;
            }
            reply.isPraise = !reply.isPraise;
            ((BaseActivity) postVH.mContext).runOnUiThread(new PraiseUpdater(this));
        } else {
            ImageLoadUtils.showToast(postVH.mContext.getString(R.string.server_error));
        }
    }

    @Override
    public void onFailure(Throwable t, String content) {
        String errorMsg = t.getMessage();
        // Falls back to the server_error string when the throwable carries no message.
        if (TextUtils.isEmpty(errorMsg)) {
            ImageLoadUtils.showToast(postVH.mContext.getString(R.string.server_error));
        } else {
            ImageLoadUtils.showToast(errorMsg);
        }
    }
}
