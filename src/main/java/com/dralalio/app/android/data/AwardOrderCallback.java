/*
 * Handles the award-order list response. On success it parses the "list" object under "data" into
 * orders, and on a first page it also parses "awardInfo" into the source. It then reports the
 * counts, either posted to the source's activity UI thread through AwardOrderRunnable or, with no
 * activity, directly on the thread that called onSuccess. A failure reports status 3 with the
 * exception message, or a fixed fallback text when that message is null or empty.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.order.award.OrderArardModel;

import java.util.List;

import org.json.JSONObject;

class AwardOrderCallback extends JsonResponseHandler {
    AwardOrderCallback(AwardOrderSource source, boolean isFirstPage, ResultCallback callback) {
        this.source = source;
        this.isRefresh = isFirstPage;
        this.callback = callback;
    }

    final AwardOrderSource source;
    final boolean isRefresh;
    final ResultCallback callback;

    @Override
    public void onSuccess(JSONObject obj) {
        if (obj != null) {
            JSONObject dataObj = obj.optJSONObject("data");
            final List<CYZSOrder> list = CYZSOrder.parseListFromJSON(dataObj.optJSONObject("list"));
            // awardInfo is replaced only on the first page, so later pages keep the summary from
            // the first load.
            if (isRefresh) {
                source.awardInfo = OrderArardModel.parseObjFromJson(dataObj.optJSONObject("awardInfo"));
            }
            if (source.activity != null) {
                source.activity.runOnUiThread(new AwardOrderRunnable(this, list));
            } else {
                // Builds the same fields as AwardOrderRunnable.run, and the status 1 set here is
                // also what getAppendNum receives; keep the two paths in step.
                DataMessage dataMessage = new DataMessage();
                dataMessage.status = 1;
                dataMessage.returnNum = list.size();
                dataMessage.appendNum = source.getAppendNum(isRefresh, list, dataMessage.status);
                dataMessage.totalNum = source.getTotalNum();
                dataMessage.dataList = source.dataList;
                callback.onResult(dataMessage);
            }
        }
    }

    @Override
    public void onFailure(Throwable ex, String errorDesp) {
        DataMessage dataMessage = new DataMessage();
        dataMessage.status = 3;
        String msg = ex.getMessage();
        dataMessage.msg = TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg;
        callback.onResult(dataMessage);
    }
}
