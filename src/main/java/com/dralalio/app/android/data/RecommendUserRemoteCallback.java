/*
 * Turns the friends-list response for RecommendUserRemoteLoader into a list message. When the
 * loader has an activity, the message is built by a RecommendUserRemoteResultTask on that
 * activity's UI thread; otherwise it is built here. Only the success path calls the listener,
 * because the failure and network-error handlers have empty bodies.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.bean.CYZSUser.RecommendUser;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class RecommendUserRemoteCallback extends JsonResponseHandler{
    final RecommendUserRemoteLoader owner;
    final boolean refresh;
    final ResultCallback listener;

    RecommendUserRemoteCallback(RecommendUserRemoteLoader loader,boolean flag, ResultCallback resultcallback) {
        super();
        owner = loader;
        refresh = flag;
        listener = resultcallback;
    }

    @Override
    public void onSuccess(JSONObject json) {
            List<RecommendUser> list = RecommendUser.getRecommendUserList(json.optJSONObject("data"));
            if(owner.activity != null) {
                owner.activity.runOnUiThread(new RecommendUserRemoteResultTask(this, list));
            }else {
                // Builds the message from the page size, the append count for this refresh
                // direction, the total and the loader's shared dataList.
                DataMessage datamessage = DataMessage.ofListNoJson(list.size(), owner.getAppendNum(refresh, list, 1), owner.getTotalNum(), owner.dataList);
                listener.onResult(datamessage);
            }
    }

    @Override
    public void onFailure(Throwable throwable, String s) {

    }

    @Override
    public void onNetworkError(NetworkErrorException arg0) {

    }

}
