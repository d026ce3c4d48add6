/*
 * Response handler for a report request on one reply. A success value of 1 inside the data object
 * hides the given view and clears the reply's reported flag on the UI thread. Failures are shown
 * as a toast.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPostReply;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class ReportCallback extends JsonResponseHandler {
  final CommentPostVH holder;
  final CYZSPostReply reply;
  final View view;
  ReportCallback(CommentPostVH holder, CYZSPostReply reply, View view) {
    this.holder = holder;
    this.reply = reply;
    this.view = view;
  }

  @Override public void onSuccess(JSONObject response) {
    int data = response.optJSONObject("data").optInt("success");
    // Any other value, including a missing key that optInt reads as 0, leaves the view and flag
    // unchanged.
    if (data == 1) {
      ((Activity) holder.mContext).runOnUiThread(new ReportSuccessRunnable(this));
    }
  }

  @Override public void onFailure(Throwable e, String errorResp) {
    String message = e.getMessage();
    // Uses the generic loading-error string when the exception has no message.
    if (TextUtils.isEmpty(message)) {
      ImageLoadUtils.showToast(holder.mContext.getString(R.string.loading_wrong));
    } else {
      ImageLoadUtils.showToast(message);
    }
  }
}
