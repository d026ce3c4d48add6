/*
 * Parses a category goods page for GoodsListLoader and hands it to GoodsListUiTask on the owner's
 * activity UI thread; failures report an error message.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class GoodsListResponseHandler extends JsonResponseHandler {

    final GoodsListLoader owner;
    final ResultCallback callback;
    final boolean refresh;

    GoodsListResponseHandler(GoodsListLoader owner, ResultCallback callback, boolean refresh) {
        this.owner = owner;
        this.callback = callback;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Only the handler whose callback is still the loader's latest one processes the response.
        // Others drop it silently. If the same callback object is reused, older responses pass
        // this check.
        if (callback == owner.callback) {
            JSONObject dataObject = jsonObject.optJSONObject("data");
            // The list type 8 and the loader's listType are passed to the parser.
            final List<CYZSGoods> goodsList = CYZSGoods.parseListFromJson(dataObject.optJSONObject("goodsList"), 8, owner.listType);
            owner.activity.runOnUiThread(new GoodsListUiTask(this, goodsList));
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        String msg = e.getMessage();
        callback.onResult(DataMessage.ofError(TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg));
    }
}
