/*
 * Parses one goods page for GoodsWeeklyHotLoader and reports it as a status-1 append. Each item is
 * tagged with this handler's cyzsType and the loader's tag, sortType and current page. The
 * loader's description, image and, for category lists, title are updated from the same response.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class GoodsWeeklyHotResponseHandler extends JsonResponseHandler {

    final GoodsWeeklyHotLoader owner;
    final int cyzsType;
    final boolean refresh;

    final ResultCallback callback;

    GoodsWeeklyHotResponseHandler(GoodsWeeklyHotLoader owner, int cyzsType, boolean refresh, ResultCallback callback) {
        this.owner = owner;
        this.cyzsType = cyzsType;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        JSONObject dataObject = jsonObject.optJSONObject("data");
        // Uses the handler's cyzsType, which is 0 for tag requests, not owner.cyzsType.
        List<CYZSGoods> list = CYZSGoods.parseListFromJson(dataObject.optJSONObject("goodsList"), cyzsType, owner.tag, owner.sortType, owner.currentPage);
        // Description and image become empty when the response omits them.
        owner.description = dataObject.optString("description", "");
        owner.image = dataObject.optString("image", "");
        DataMessage message = DataMessage.ofListNoJson(list.size(), owner.getAppendNum(refresh, list, 1), owner.getTotalNum(), owner.dataList);
        // Checks the loader's type, not the handler's. The title is set after the message is built
        // and is read from the loader, not from the message.
        if (owner.cyzsType == 7) {
            owner.title = dataObject.optString("title");
        }
        callback.onResult(message);
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        String msg = e.getMessage();
        callback.onResult(DataMessage.ofError(TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg));
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

}
