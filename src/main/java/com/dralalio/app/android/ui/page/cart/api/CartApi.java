/*
 * Builds request parameters for two cart endpoints and sends them through
 * RequestManager.requestDefault, returning an Observable of the requested type. getRecommendList
 * sends a page number, and checkCompute flattens grouped SKUs into bracketed form keys.
 */
package com.dralalio.app.android.ui.page.cart.api;

import android.text.TextUtils;

import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.bean.UserSku;
import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartApi extends RequestManager {
    private static CartApi instance;

    /**
     * Created lazily on first call. Both request methods send through this shared instance.
     */
    public static CartApi getInstance() {
        if (instance == null) {
            instance = new CartApi();
        }
        return instance;
    }

    // 获取购物车推荐列表
    public <T> Observable<T> getRecommendList(int page, Class<T> resultType) {
        Map<String, String> params = new HashMap<>();
        // The page number is sent as a decimal string.
        params.put("page", page + "");
        return getInstance().requestDefault(params, "cart.getRecommendList", resultType);
    }

    // 验证购物车状态请求
    public <T> Observable<T> checkCompute(List<UserSku> userSkuList, Class<T> resultType) {
        Map params = new HashMap<>();
        // An empty list still sends the request, with no parameters.
        if (!userSkuList.isEmpty()) {
            for (int i = 0; i < userSkuList.size(); i++) {
                UserSku userSku = userSkuList.get(i);
                // A group with a promotionId uses that id and type 1, otherwise userId and type 0.
                // For example, group 0 with an empty promotionId, userId u1 and two SKUs gives
                // groups[0][id]=u1, groups[0][type]=0, then goodsId, skuId and count under
                // groups[0][goods][0] and groups[0][goods][1].
                params.put("groups[" + i + "][id]", TextUtils.isEmpty(userSku.promotionId) ? userSku.userId : userSku.promotionId);
                params.put("groups[" + i + "][type]", "" + (TextUtils.isEmpty(userSku.promotionId) ? 0 : 1));
                for (int x = 0; x < userSku.SkuList.size(); x++) {
                    OrderSKU orderSKU = userSku.SkuList.get(x);
                    params.put("groups[" + i + "][goods][" + x + "][goodsId]", orderSKU.goodsId);
                    params.put("groups[" + i + "][goods][" + x + "][skuId]", orderSKU.skuId);
                    params.put("groups[" + i + "][goods][" + x + "][count]", "" + orderSKU.count);
                }
            }
        }

        return getInstance().requestDefault(params, "cart.checkCompute", resultType);
    }
}
