/*
 * Parses a goods list response and reports it inline on the delivering thread, without posting to
 * a UI thread. The main list comes from "goodsList". When the source's currentPage is 1, the
 * source's recommendGoods is replaced by the parsed "recommendGoodsList". A request failure passes
 * on the exception message or a fixed fallback, and a network error sends a fixed message.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.JsonResponseHandler;

import java.util.List;

import org.json.JSONObject;

class GoodsListCallback extends JsonResponseHandler {
    final GoodsListSource source;
    final int saveToDatabase;
    final boolean isRefresh;
    final ResultCallback callback;

    GoodsListCallback(GoodsListSource source, int saveToDatabase, boolean isRefresh, ResultCallback callback) {
        this.source = source;
        this.saveToDatabase = saveToDatabase;
        this.isRefresh = isRefresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jbo) {
        JSONObject dataObj = jbo.optJSONObject("data");
        // saveToDatabase and currentPage go to the parser for both the goods list and the recommended
        // list.
        final List<CYZSGoods> list = CYZSGoods.parseListFromJson(
                dataObj.optJSONObject("goodsList"), saveToDatabase, source.currentPage);
        // Clearing before addAll makes a first page replace the recommendations rather than extend
        // them; later pages leave them untouched.
        if (1 == source.currentPage) { // 添加推荐商品
            source.recommendGoods.clear();
            source.recommendGoods.addAll(CYZSGoods.parseListFromJson(
                    dataObj.optJSONObject("recommendGoodsList"), saveToDatabase, source.currentPage));
        }
        // returnNum is the size of this page only, while dataList is the source's own list handed
        // over as it stands.
        final DataMessage dataMessage =
                DataMessage.ofListNoJson(list.size(),
                        source.getAppendNum(isRefresh, list, 1),
                        source.getTotalNum(), source.dataList);
        callback.onResult(dataMessage);
    }

    @Override
    public void onFailure(Throwable error, String msg) {
        String content = error.getMessage();
        DataMessage dataMessage = DataMessage.ofError(TextUtils.isEmpty(content) ?
                "请求失败了，请重试~"
                : content);
        callback.onResult(dataMessage);
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        DataMessage dataMessage = DataMessage.ofError("你的网络不太给力哦~");
        callback.onResult(dataMessage);
    }
}
