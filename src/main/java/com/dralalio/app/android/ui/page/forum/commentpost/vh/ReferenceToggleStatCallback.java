/*
 * Response handler for the expand-toggle statistics call: success only writes a debug log and
 * failure is ignored, so the toggle behaves the same whatever the request returns.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.vh;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class ReferenceToggleStatCallback extends JsonResponseHandler {
  final ReferenceToggleClickListener outer;
  ReferenceToggleStatCallback(ReferenceToggleClickListener outer) { this.outer = outer; }
  @Override public void onSuccess(JSONObject response) {
    LogUtil.debug("---> 统计点击帖子回复内容展开按钮");
  }

  @Override public void onFailure(Throwable e, String errorResp) {}
}
