/*
 * Loads one page of home suits for HomeSuitDataSource. On success it parses the suits, numbering
 * them after those already held, appends them through the data source and posts a
 * SuitResultRunnable to the UI thread. Each failure kind instead reports a DataMessage with status
 * 3 and its own message straight to the callback.
 */
package com.dralalio.app.android.ui.page.main.home;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.MostIN;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.page.main.home.bean.HomeSuitModel;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 套装数据加载回调
 */
class SuitLoadCallback extends JsonResponseHandler {

    final HomeSuitDataSource outer;

    final boolean isRefresh;

    final ResultCallback callback;

    SuitLoadCallback(final HomeSuitDataSource outer, final boolean isRefresh, final ResultCallback callback) {
        this.outer = outer;
        this.isRefresh = isRefresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        final JSONObject data1 = response.optJSONObject("data");
        // Tabs other than 最新 also carry a MostIN list under inSuits. It is read only on page 1, so
        // later pages keep the first page's list.
        if (!"最新".equals(outer.tabName)) {
            JSONObject data = data1.optJSONObject("inSuits");
            if (outer.getPage() == 1) {
                outer.mostInList = MostIN.parseListFromJson(data);
            }
        }
        // Passing the current list size as the offset continues serverOrder numbering. For
        // example, with 20 suits already held, the new items get 21, 22 and so on.
        final ArrayList<HomeSuitModel> list = HomeSuitModel.parseListFromJSON(data1.optJSONObject("suits"),
                outer.suitList.size());
        // The count returned by appendData is later reported as appendNum, separately from the
        // number of suits parsed.
        final int actualNum = this.outer.appendData(isRefresh, list, 1);
        outer.activity.runOnUiThread(new SuitResultRunnable(this, list, actualNum, response));
    }

    @Override
    public void onFailure(final Throwable ex, final String errorContent) {
        final DataMessage<HomeSuitModel> dm = new DataMessage<>();
        dm.status = 3;
        String msg = ex.getMessage();
        // An empty exception message is replaced by a generic retry prompt.
        dm.msg = TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg;
        this.callback.onResult(dm);
    }

    @Override
    public void onNetworkError(final NetworkErrorException e) {
        final DataMessage<HomeSuitModel> dm = new DataMessage<>();
        dm.status = 3;
        // Network errors use a fixed message, whatever the exception says.
        dm.msg = "你的网络不太给力哦~";
        this.callback.onResult(dm);
    }

    @Override
    public void onApiError(final ControllerException e) {
        final DataMessage<HomeSuitModel> dm = new DataMessage<>();
        dm.status = 3;
        // Every API error is reported with the same fixed not-logged-in message.
        dm.msg = "您还没有登录！";
        this.callback.onResult(dm);
    }
}
