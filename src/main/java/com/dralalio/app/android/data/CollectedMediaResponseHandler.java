/*
 * Parses one page of a user's collected media. data.list is a JSON object whose keys become each
 * item's server order and whose values are the media. The page goes to the owner's activity UI
 * thread or straight to the callback. Failures become DataMessage errors with fixed fallback
 * texts.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class CollectedMediaResponseHandler extends JsonResponseHandler
{
    final ResultCallback callback;

    final boolean refresh;

    final CollectedMediaLoader owner;

    CollectedMediaResponseHandler(CollectedMediaLoader loader,ResultCallback callback,boolean refresh)
    {
        super();
        owner = loader;
        this.callback = callback;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JSONObject json)
    {
        if(json!=null){
            // A reply without a data object reports nothing to the callback.
            JSONObject dataObject = json.optJSONObject("data");
            if(dataObject!=null){
                final JSONObject dataList = dataObject.optJSONObject("list");

                owner.emptyLink = dataObject.optString("emptyLink");

                ArrayList<CYZSMedia> medias = new ArrayList<CYZSMedia>();
                // A missing list yields an empty page rather than a null to loop over. Items are
                // added in the order the keys come out of the iterator.
                List<String> timeStampList = dataList != null ? CollectionUtils.toList(dataList.keys()) : new ArrayList<String>();
                for (String aTimeStampList : timeStampList) {
                    // Each value must be a JSON object or the cast throws. Entries that don't
                    // parse to a media are skipped and get no server order.
                    CYZSMedia media = CYZSMedia.parseObjectFromJSON((JSONObject) dataList.opt(aTimeStampList));
                    if (media != null) {
                        media.serverOrder = owner.parseServerOrder(aTimeStampList);
                        medias.add(media);
                    }
                }

                if(owner.activity != null){
                    owner.activity.runOnUiThread(new MediaListUpdater(this, medias));
                }else{
                    // Here the third argument is the owner's current page, where the suit handler
                    // passes the total count.
                    callback.onResult(DataMessage.ofListNoJson(medias.size(), owner.getAppendNum(refresh, medias, 1), owner.getCurrentPage(), owner.dataList));
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String errorMsg = error.getMessage();
        callback.onResult(DataMessage.ofError(TextUtils.isEmpty(errorMsg) ? "请求失败了，请重试~" : errorMsg));
    }

    @Override
    public void onNetworkError(NetworkErrorException networkErrorException) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException controllerException) {
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
