/*
 * Receives the reply to the filter-click statistics call. Success only writes a debug log line and
 * failure is ignored, so the outcome of the report has no effect on the selection.
 */
package com.dralalio.app.android.ui.page.forum.post.filter.adapter;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class FilterStatCallback extends JsonResponseHandler {
    final FilterClickListener parent;

    FilterStatCallback(FilterClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug("---> 统计编辑图片滤镜点击次数");
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {

    }
}
