/*
 * Handles a topic suit-list reply for TopicListLoader. When the data object is present, page 1
 * copies the header fields onto the loader, the suits are parsed from the full response and the
 * list is reported. When data is missing, an empty page is reported instead. Both outcomes go
 * through a Runnable on the activity's UI thread if the loader has one, and straight to the
 * callback otherwise. A failure, a network error and an API error each become an ofError message.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class TopicListCallback extends JsonResponseHandler {

    final TopicListLoader owner;
    final boolean refresh;
    final ResultCallback callback;

    TopicListCallback(TopicListLoader owner, boolean refresh, ResultCallback callback) {
        this.owner = owner;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data != null) {

            // Header fields change only on page 1; later pages keep what page 1 stored.
            if (owner.getPage(refresh) == 1) {
                owner.title = data.optString("title");
                owner.description = data.optString("description");
                owner.shareLink = data.optString("shareLink");
                owner.shareImage = data.optString("shareImage");
                owner.shareContent = data.optString("shareContent");
                owner.banner = CYZSImage.parseObjectFromJSON(data.optJSONObject("banner"));
            }

            // The list is parsed from the whole response, not from data, with type -1 and
            // owner.currentPage.
            final List<CYZSSuit> list = CYZSSuit.parseListFromJson(response, -1, owner.currentPage);
            if (owner.activity != null) {
                owner.activity.runOnUiThread(new TopicListUiTask(this, list));
            } else {
                callback.onResult(DataMessage.ofListNoJson(list.size(), owner.getAppendNum(refresh, list, 1),
                      owner.getTotalNum(), owner.dataList));
            }
        } else {
            // A reply without data is still reported as an empty page with status 1, not as an
            // error.
            if (owner.activity != null) {
                owner.activity.runOnUiThread(new TopicEmptyTask(this));
            } else {
                callback.onResult(DataMessage.ofListNoJson(0, owner.getAppendNum(refresh, new ArrayList(), 1), owner.getTotalNum(), owner.dataList));
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // A null or empty throwable message falls back to a fixed retry text.
        String errorMsg = error.getMessage();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "请求失败了，请重试~";
        }
        callback.onResult(DataMessage.ofError(errorMsg));
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException error) {
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
