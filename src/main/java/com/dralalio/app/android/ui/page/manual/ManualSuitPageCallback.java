/*
 * Parses one page of a manual's suits from the response's data block and hands it to the loader's
 * listener. The first page also fills the owner's detail cache, once, guarded by initialLoaded.
 * When the owner has an activity, delivery goes through UiResultRunnable on the UI thread;
 * otherwise the page is stored and reported here directly. Each error path reports an error
 * DataMessage with a fixed text or the server's message.
 */
package com.dralalio.app.android.ui.page.manual;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class ManualSuitPageCallback extends JsonResponseHandler{
    final ManualSuitLoader owner;
    final ResultCallback listener;
    final boolean isRefresh;
    
    ManualSuitPageCallback(ManualSuitLoader owner, ResultCallback listener ,boolean isRefresh) {
        this.owner=owner;
        this.listener=listener;
        this.isRefresh=isRefresh;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject obj = response.optJSONObject("data");
        if (obj == null) {
            // A response without data reports nothing, so the listener gets no result for this
            // request.
            return;
        }

        // the manual header info is parsed only once, from the first page
        if (owner.getCurrentPage() == 1 && !owner.initialLoaded) {
            ManualInfo.parse(owner.detailCache, obj);
            // Set right after parsing, so a later response for page 1 does not parse the header
            // again.
            owner.initialLoaded = true;
        }

        List<CYZSSuit> items = new ArrayList<>();
        JSONObject suitList = obj.optJSONObject("suits");
        List<CYZSSuit> suits = CYZSSuit.parseSuitListFromJSON(suitList);
        // When the parser returns null, an empty page is delivered instead of an error.
        if (suits != null) {
            items.addAll(suits);
        }

        if (owner.activity != null) {
            owner.activity.runOnUiThread(new UiResultRunnable(this, items));
        } else {
            // getAppendNum stores the items with status 1 (network), and the result carries the
            // page size, the added count, the total and the whole list.
            listener.onResult(DataMessage.ofListNoJson(items.size(),
                    owner.getAppendNum(isRefresh, items, 1), owner.getTotalNum(), owner.dataList));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String message = error.getMessage();
        // Falls back to a fixed retry message when the error has no text.
        listener.onResult(DataMessage.ofError(TextUtils.isEmpty(message) ? "请求失败了，请重试~" : message));
    }

    @Override
    public void onNetworkError(NetworkErrorException connException) {
        listener.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException responseException) {
        // Every API error is reported with the same not-logged-in text, whatever the server sent.
        listener.onResult(DataMessage.ofError("您还没有登录！"));
    }


}
