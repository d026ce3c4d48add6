/*
 * Handles the reply for one page of a card's suits. On page 1 it copies the card's header fields
 * into the owning CardSuitListLoader. It then parses the suits and either hands them to a task on
 * the loader's activity UI thread or reports them straight to the callback. Each failure kind
 * becomes a DataMessage error with a fixed message.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

/**
 * Parses a suit page for CardSuitListLoader.
 */
class CardSuitListCallback extends JsonResponseHandler {

    /**
     * The refresh flag of the request, passed back to the owner's getPage and getAppendNum so the
     * page read here matches the page requested.
     */
    final boolean refresh;
    final ResultCallback callback;
    final CardSuitListLoader owner;

    CardSuitListCallback(CardSuitListLoader owner, boolean refresh, ResultCallback callback) {
        this.owner = owner;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {

            // Header fields are read only for page 1, so later pages leave the first page's values
            // in place. optString gives an empty string for a missing key.
            if (owner.getPage(refresh) == 1) {
                JSONObject data = response.optJSONObject("data");
                if (data != null) {
                    owner.title = data.optString("title");
                    owner.description = data.optString("description");
                    owner.shareLink = data.optString("shareLink");
                    owner.shareImage = data.optString("shareImage");
                    owner.shareContent = data.optString("shareContent");
                    owner.banner = CYZSImage.parseObjectFromJSON(data.optJSONObject("banner"));
                }
            }

            final List<CYZSSuit> list = CYZSSuit.parseListFromJson(response, -1, owner.getPage(refresh));
            // With no activity, as with the no-argument loader, the result goes to the callback on
            // the current thread.
            if (owner.activity != null) {
                owner.activity.runOnUiThread(new SuitListUiTask(this, list));
            } else {
                callback.onResult(DataMessage.ofListNoJson(list.size(), owner.getAppendNum(refresh, list, 1),
                      owner.getTotalNum(), owner.dataList));
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // A failure whose exception has no message falls back to a fixed text.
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
