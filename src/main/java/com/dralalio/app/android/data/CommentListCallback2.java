/*
 * Parses a comment-list reply for CommentLoader. It reads data.list into CYZSComment objects,
 * skipping entries that parse to null, and posts a CommentListUiTask to the loader's activity so
 * the result is reported on the UI thread. Page 1 also updates the loader's comment count. A
 * failure builds a status-3 DataMessage with the throwable's message, or a fixed retry text when
 * that message is empty.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class CommentListCallback2 extends JsonResponseHandler {

    /**
     * refresh and callback are read back through this object by CommentListUiTask.
     */
    final boolean refresh;
    final ResultCallback callback;
    final CommentLoader owner;

    CommentListCallback2(CommentLoader owner, boolean refresh, ResultCallback callback) {
        this.owner = owner;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            JSONObject resultObj = response.optJSONObject("data");
            if (resultObj != null) {
                // commentCount is read only when currentPage is 1. Otherwise owner.count keeps its
                // earlier value.
                if (owner.currentPage == 1) {
                    owner.count = resultObj.optInt("commentCount");
                }
                // A missing list object still posts a UI task with an empty list, so the callback
                // hears of a page with 0 returned items.
                JSONObject listObj = resultObj.optJSONObject("list");
                final List<CYZSComment> list = new ArrayList<>();
                if (listObj != null) {
                    for (String key : CollectionUtils.toList(listObj.keys())) {
                        CYZSComment comment = CYZSComment.parseObjectFromJSON(listObj.optJSONObject(key));
                        if (comment != null) {
                            list.add(comment);
                        }
                    }
                }
                // The comment list is reported only through the activity's UI thread; the task
                // reads loader, refresh and callback back from this handler.
                owner.activity.runOnUiThread(new CommentListUiTask(this, list));
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        DataMessage<Object> callbackData = new DataMessage<>();
        callbackData.status = 3;
        String errorMsg = error.getMessage();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "请求失败了，请重试~";
        }
        callbackData.msg = errorMsg;
        callback.onResult(callbackData);
    }
}
