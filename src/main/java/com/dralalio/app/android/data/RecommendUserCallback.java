/*
 * Handles the recommended-user response for RecommendUserLoader. On success it parses the data
 * object into RecommendUser items and builds a list message from the loader's append count, total
 * and shared dataList. When the loader has an activity, that work is posted to the activity's UI
 * thread; otherwise it runs on the calling thread. Failures, network errors and API errors each
 * answer the listener with an error message.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSUser.RecommendUser;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.controller.ControllerException;

import java.util.ArrayList;

import org.json.JSONObject;

class RecommendUserCallback extends JsonResponseHandler {
    final RecommendUserLoader owner;
    final ResultCallback listener;
    final boolean refresh;

    RecommendUserCallback(RecommendUserLoader dataloader,
                                  ResultCallback datacallback, boolean flag) {
        super();
        owner = dataloader;
        listener = datacallback;
        refresh = flag;
    }

    @Override
    public void onSuccess(JSONObject jsonobject) {
        // A null body delivers nothing, so the listener is not called.
        if(jsonobject != null){
            ArrayList<RecommendUser> list = RecommendUser.getRecommendUserList(jsonobject.optJSONObject("data"));
            if (owner.activity != null) {
                owner.activity.runOnUiThread(new RecommendUserResultTask(this, list));
            } else {
                DataMessage<RecommendUser> datamessage =
                        DataMessage.ofListNoJson(list.size(), owner.getAppendNum(refresh, list, 1), owner.getTotalNum(), owner.dataList);
                listener.onResult(datamessage);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        // Uses the throwable's own message, and falls back to a fixed retry text when that message
        // is null or empty.
        String s1 = throwable.getMessage();
        DataMessage<RecommendUser> loader = DataMessage.ofError(TextUtils.isEmpty(s1) ? "请求失败了，请重试~" : s1);
        listener.onResult(loader);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        DataMessage<RecommendUser> datamessage1 =
                DataMessage.ofError("你的网络不太给力哦~");
        listener.onResult(datamessage1);
    }

    @Override
    public void onApiError(ControllerException e) {
        // Every API error gets the same fixed text, and the exception is not inspected.
        DataMessage<RecommendUser> datamessage =
                DataMessage.ofError("您还没有登录！");
        listener.onResult(datamessage);
    }
}
