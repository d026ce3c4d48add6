/*
 * Parses a suit list page for SuitListDataSource. On the first page, it rebuilds owner.suits from
 * recommendSuitList, with each suit's serverOrder taken from its numeric key. It then parses the
 * suitList entries into a page, with serverOrder from owner.parseServerOrder, and reports that
 * page as an append. A JSONException, such as a missing data or suitList object, reports a
 * parse-error message. Failures, network errors and API errors report the same fixed messages as
 * the other handlers.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class SuitListResponseHandler extends JsonResponseHandler {

    final SuitListDataSource owner;
    final int cyzsType;
    final boolean refresh;
    final ResultCallback callback;

    SuitListResponseHandler(SuitListDataSource owner, int cyzsType, boolean refresh, ResultCallback callback) {
        this.owner = owner;
        this.cyzsType = cyzsType;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // A null response triggers no callback.
        if (jsonObject != null) {
            try {
                // getJSONObject throws when either object is missing, which sends control to the
                // JSONException branch.
                JSONObject data = jsonObject.getJSONObject("data");
                JSONObject member = data.getJSONObject("suitList");
                // On the first page (currentPage 1), the recommended suits are rebuilt from scratch before the
                // page is parsed.
                if (1 == owner.currentPage) {
                    owner.suits.clear();
                    JSONObject recommendSuitList = jsonObject.optJSONObject("data").optJSONObject("recommendSuitList");
                    if (recommendSuitList != null) {
                        // Keys of recommendSuitList are read as decimal integers and stored as
                        // serverOrder, so suits added in iteration order still carry their server
                        // position.
                        for (String key : CollectionUtils.toList(recommendSuitList.keys())) {
                            JSONObject object = recommendSuitList.optJSONObject(key);
                            CYZSSuit suit = CYZSSuit.parseObjectFromJSON(object, cyzsType);
                            if (suit != null) {
                                suit.serverOrder = Integer.parseInt(key);
                                owner.suits.add(suit);
                            }
                        }
                    }
                }

                CYZSSuit suit;
                ArrayList<CYZSSuit> list = new ArrayList<CYZSSuit>();
                Iterator it2 = member.keys();
                while (it2.hasNext()) {
                    String key = (String) it2.next();
                    JSONObject json = (JSONObject) member.get(key);
                    suit = CYZSSuit.parseObjectFromJSON(json, cyzsType);
                    // Entries that parse to null are skipped, so the returned count can be smaller
                    // than the number of keys.
                    if (suit != null) {
                        suit.serverOrder = owner.parseServerOrder(key);
                        list.add(suit);
                    }
                }
                // Only the suitList page is appended through getAppendNum; recommended suits stay
                // in owner.suits.
                callback.onResult(DataMessage.ofListNoJson(list.size(), owner.getAppendNum(refresh, list, 1), owner.getTotalNum(), owner.dataList));
            } catch (JSONException e) {
                callback.onResult(DataMessage.ofError("数据解析出错！"));
            }
        }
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

    @Override
    public void onApiError(ControllerException u) {
        // Every API error is reported as the not-logged-in message.
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }

}
