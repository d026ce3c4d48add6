/*
 * Handles the server reply to a goods collect request. A true 'result' inside 'data' optionally
 * marks the goods as collected in GoodsDb and broadcasts the goods' current id, flag and count. A
 * false result or any request failure shows a toast.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.db.GoodsDb;

import org.json.JSONException;
import org.json.JSONObject;

final class LikeCallback extends JsonResponseHandler {
    /**
     * Receives CollectUtils' saveToDb flag; it only decides whether GoodsDb is written.
     */
    final boolean isLike;
    final CYZSGoods goods;

    LikeCallback(boolean isLike, CYZSGoods goods) {
        this.isLike = isLike;
        this.goods = goods;
    }

    @Override
    public void onSuccess(JSONObject json) {

        if (json != null) {
            try {
                JSONObject jData = json.getJSONObject("data");
                // optBoolean yields false when 'result' is missing or not convertible, which shows
                // the failure toast. A missing 'data' throws instead and is only logged.
                boolean result = jData.optBoolean("result");
                if (result) {
                    if (isLike) {
                        GoodsDb.setCollected(goods, true);
                    }
                    BroadcastSender.sendCollectGoodsBroadcast(goods.goodsId, goods.isCollected, goods.collectCount);
                } else {
                    ImageLoadUtils.showToast("喜欢失败");
                }
            } catch (JSONException e) {
                LogUtil.error("collect e:", e);

            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Falls back to the love_failed resource text when the error has no message.
        String msg = error.getMessage();
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showResToast(R.string.love_failed);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException networkException) {
        ImageLoadUtils.showResToast(R.string.love_failed);
    }
}
