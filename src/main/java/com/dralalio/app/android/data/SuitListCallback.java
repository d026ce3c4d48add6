/*
 * Handles a suit list response for SuitListLoader. On the first page it copies the share fields,
 * refreshCount and the testResult report groups into the loader. Every page is then parsed with
 * CYZSSuit.parseListFromJson and reported on the calling thread as a status 1 message that carries
 * the whole response as jsonInfo. Failures become status 3 messages with the exception text or a
 * retry prompt.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.collocation.report.ReportTagGroup;
import com.dralalio.common.util.CollectionUtils;

import java.util.List;

import org.json.JSONObject;

class SuitListCallback extends JsonResponseHandler {
    final SuitListLoader owner;
    final boolean append;
    final ResultCallback callback;

    SuitListCallback(SuitListLoader owner, boolean append, ResultCallback callback) {
        this.owner = owner;
        this.append = append;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        // Later pages leave the share fields and report groups taken from page one untouched.
        if (owner.currentPage == 1 && data != null) {
            owner.shareLink = data.optString("shareLink");
            owner.shareTitle = data.optString("shareTitle");
            owner.shareContent = data.optString("shareContent");
            owner.shareImage = data.optString("shareImage");
            owner.refreshCount = data.optInt("refreshCount");

            JSONObject obj = data.optJSONObject("testResult");
            // A missing or empty testResult keeps the previous groups; only non-empty data clears
            // them and rebuilds the map.
            if (obj != null && obj.length() > 0) {//有数据
                if (owner.reportWidgets.size() > 0)
                    owner.reportWidgets.clear();
                for (String key : CollectionUtils.toList(obj.keys())) {
                    ReportTagGroup item = ReportTagGroup.fromJson(obj.optJSONObject(key));
                    if (item != null && !item.items.isEmpty()) {
                        // Groups are keyed by groupType, so of two groups with one type only the
                        // later is kept. Groups with no items are skipped.
                        owner.reportWidgets.put(item.groupType, item);
                    }
                }
            }
        }

        List<CYZSSuit> parseList = CYZSSuit.parseListFromJson(json, 7, owner.currentPage);
        DataMessage<CYZSSuit> result = new DataMessage<>();
        result.status = 1;
        result.returnNum = parseList.size();
        // status is 1 here, the same value the other callbacks pass along with ofListNoJson.
        result.appendNum = owner.getAppendNum(append, parseList, result.status);
        result.totalNum = owner.getTotalNum();
        // Unlike ofListNoJson, the full response stays available to the caller as jsonInfo.
        result.jsonInfo = json;
        result.dataList = owner.dataList;
        callback.onResult(result);
    }

    @Override
    public void onFailure(Throwable error, String rawData) {
        DataMessage<CYZSSuit> message = new DataMessage<>();
        // Built by hand with the same status 3 and fallback text that DataMessage.ofError and the
        // other callbacks use.
        message.status = 3;
        String msg = error.getMessage();
        message.msg = TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg;
        callback.onResult(message);
    }


}
