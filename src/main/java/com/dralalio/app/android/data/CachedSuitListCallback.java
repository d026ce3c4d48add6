/*
 * Parses the collected-suit list reply for CachedSuitListLoader. It reads data.suitList with
 * getJSONObject, so a missing key throws JSONException and the callback gets a parse-error
 * message. Along the way it sets the loader's discountCount and builds a CYZSSuit from each entry
 * of suitList, taking serverOrder from the entry's key. It reports the suits as a list message
 * with status 1. A request failure, a network error and an API error each become an ofError
 * message.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class CachedSuitListCallback extends JsonResponseHandler {

    final CachedSuitListLoader owner;
    /**
     * Set to 2 when the loader has a keyword and to -1 otherwise; passed to every CYZSSuit parse.
     */
    final int suitType;
    final boolean refresh;
    final ResultCallback callback;

    CachedSuitListCallback(CachedSuitListLoader owner, int suitType, boolean refresh, ResultCallback callback) {
        this.owner = owner;
        this.suitType = suitType;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            try {
                JSONObject data = response.getJSONObject("data");

                JSONObject listObj = data.getJSONObject("suitList");
                // 仅仅第一页的数量才有用
                if (owner.currentPage == 1 && TextUtils.isEmpty(owner.category)) {
                    // For an unfiltered page 1, pageNo 0 takes discountSuitCount from the reply
                    // and also stores it in cachedDiscountCount, and a nonzero pageNo reuses the
                    // cached value. Example: pageNo 0 with discountSuitCount 5 sets both fields to
                    // 5, and a later page-1 load with pageNo 1 gets 5 again from the cache.
                    if (owner.pageNo == 0) {
                        owner.discountCount = data.optInt("discountSuitCount");
                        owner.cachedDiscountCount = owner.discountCount;
                    } else {
                        owner.discountCount = owner.cachedDiscountCount;
                    }
                } else {
                    // Later pages, and any list filtered by category, report a discount count of
                    // 0.
                    owner.discountCount = 0;
                }

                List<CYZSSuit> list = new ArrayList<>();
                // Entries that parse to null are dropped; each entry's key is passed to
                // owner.parseServerOrder to set serverOrder. The list follows the key order that
                // CollectionUtils.toList yields.
                for (String key : CollectionUtils.toList(listObj.keys())) {
                    CYZSSuit suit = CYZSSuit.parseObjectFromJSON((JSONObject) listObj.get(key), suitType);
                    if (suit != null) {
                        suit.serverOrder = owner.parseServerOrder(key);
                        if (!TextUtils.isEmpty(owner.category)) {
                            // 填补categoryId
                            suit.cyzsCategory = owner.category;
                        }
                        list.add(suit);
                    }
                }
                DataMessage callbackData = DataMessage.ofListNoJson(list.size(), owner.getAppendNum(refresh, list, 1),
                      owner.getTotalNum(), owner.dataList);
                callback.onResult(callbackData);
            } catch (JSONException e) {
                callback.onResult(DataMessage.ofError("数据解析出错！"));
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String errorMsg = error.getMessage();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "请求失败了，请重试~";
        }
        callback.onResult(DataMessage.ofError(errorMsg));
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException error) {
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
