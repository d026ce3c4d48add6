/*
 * Handles the reply to an uncollect request for goods. On a true data.result it may clear the
 * collected flag through GoodsDb, then it broadcasts the goods id, flag and count. A false result
 * shows a toast.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.db.GoodsDb;

import org.json.JSONException;
import org.json.JSONObject;

final class GoodsUncollectCallback extends JsonResponseHandler {

    /**
     * When false, the local store is left alone and only the broadcast goes out.
     */
    final boolean updateDatabase;
    final CYZSGoods goods;

    GoodsUncollectCallback(boolean updateDatabase,CYZSGoods goods) {
        this.updateDatabase = updateDatabase;
        this.goods = goods;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            try {
                JSONObject data = response.getJSONObject("data");
                if (data.optBoolean("result")) {
                    if (updateDatabase) {
                        GoodsDb.setCollected(goods,false);
                    }
                    // isCollected and collectCount are read from the goods object after any
                    // database call has run.
                    BroadcastSender.sendCollectGoodsBroadcast(goods.goodsId,goods.isCollected,goods.collectCount);
                } else {
                    ImageLoadUtils.showToast("取消喜欢失败");
                }
            } catch (JSONException e) {
                LogUtil.error("remove collect e:", e);
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
    }

}
