/*
 * Parses a media-list reply for MediaPageLoader. Each key of data.list maps to one media object,
 * and the key also gives its serverOrder through parseServerOrder. The parsed list is merged with
 * getAppendNum at status 1, on the activity's UI thread when the loader has one.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;

import org.json.JSONObject;

class MediaResponseCallback extends JsonResponseHandler {
    final MediaPageLoader owner;
    final ResultCallback callback;
    final boolean refresh;

    MediaResponseCallback(MediaPageLoader owner, ResultCallback resultCallback, boolean refresh) {
        this.owner = owner;
        callback = resultCallback;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response ends without any callback.
        if (response == null) {
            return;
        }
        JSONObject dataJson = response.optJSONObject("data");
        // A missing data or list object becomes an empty one, so the callback still gets a result
        // with zero items.
        JSONObject mediaJson = dataJson != null ? dataJson.optJSONObject("list") : null;
        if (mediaJson == null) {
            mediaJson = new JSONObject();
        }
        ArrayList<CYZSMedia> list = new ArrayList<>();

        for (String key : CollectionUtils.toList(mediaJson.keys())) {
            CYZSMedia findMediaObject = CYZSMedia.parseObjectFromJSON(mediaJson
                    .optJSONObject(key));
            // Entries that don't parse are skipped and not counted.
            if (findMediaObject != null) {
                findMediaObject.serverOrder = owner.parseServerOrder(key);
                list.add(findMediaObject);
            }
        }

        if (owner.activity != null) {
            owner.activity.runOnUiThread(new MediaUiRunnable(MediaResponseCallback.this, list));
            // Returning here leaves the UI runnable as the only sender of the result.
            return;
        }
        callback.onResult(DataMessage.ofListNoJson(list.size(), owner.getAppendNum(refresh, list, 1), owner.getTotalNum(), owner.dataList));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String eMsg = error.getMessage();
        callback.onResult(DataMessage.ofError(TextUtils.isEmpty(eMsg) ? "请求失败了，请重试~" : eMsg));
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException e) {
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
