/*
 * Turns a JSON reply holding one page of stylist works into a result for the loader's callback. On
 * success it parses data.list with Gson into StyListWork items. It reports them on the activity's
 * UI thread when an activity is present, and directly otherwise. The failure, network-error and
 * API-error paths report an error message instead.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.stylist.StyListWork;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class StyListResponseHandler extends JsonResponseHandler
{
    final ResultCallback callback;

    final boolean refresh;

    final StyListLoader owner;

    StyListResponseHandler(StyListLoader aStyListLoader, ResultCallback callback, boolean refresh) {
        super();
        owner = aStyListLoader;
        this.callback = callback;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JSONObject json)
    {
        // With no JSON body or no data object, the method returns without calling the callback.
        if(null != json){
            JSONObject dataObject = json.optJSONObject("data");
            if(dataObject != null){

                // The link is recorded only on the first page, so later pages keep the value read
                // there.
                if(owner.currentPage == 1){
                    owner.nextLink = dataObject.optString("link");
                }

                JSONArray dataList= dataObject.optJSONArray("list");

                ArrayList<StyListWork> styListWorks = new ArrayList<>();

                // A missing list array gives null here, and the callback then gets an empty list.
                List<StyListWork> list = dataList == null ? null : owner.gson.fromJson(dataList.toString(),new StyListTypeToken(this).getType());

                if(list!=null)
                    styListWorks.addAll(list);

                if(owner.activity != null){
                    owner.activity.runOnUiThread(new StyListUpdater(this, styListWorks));
                }else{
                    callback.onResult(DataMessage.ofListNoJson(styListWorks.size(), owner.getAppendNum(refresh, styListWorks, 1), owner.getCurrentPage(), owner.dataList));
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
        // Every API error is reported with the same not-logged-in message.
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
