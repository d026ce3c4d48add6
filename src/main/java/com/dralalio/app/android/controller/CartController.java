/*
 * Cart requests: count, contents, coupons, add, remove, edit and price calculation, all sent with
 * a session through postDefault. The prize draw instead returns an Observable built by
 * RequestManager. Item lists are flattened into indexed bracket keys such as goods[0][skuId].
 * removeFromCart, addToCart and computePrice set AppContext.isNeedUpdateUserData, and
 * UserInfoCallback clears it after a successful user refresh.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.bean.UserSku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartController extends BaseController {
    private static CartController instance = null;

    public CartController(Context context) {
        super(context);
    }

    /**
     * A lazy singleton. Later calls reuse the first context.
     */
    public static CartController getInstance(Context context) {
        if (instance == null) {
            instance = new CartController(context);
        }
        return instance;
    }

    public void getCartCount(JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        postDefault("cart.getCount", param, jsonHandler);
    }

    public void getCart(JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        postDefault("cart.get", param, jsonHandler);
    }

    public void getCoupons(JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        postDefault("cart.getCoupons", param, jsonHandler);
    }

    public void removeFromCart(List<OrderSKU> items, JsonResponseHandler jsonHandler) {
        // The flag is set before the request is built, so it stays set even when sending fails. A
        // null list throws at isEmpty. An empty list sends cart.delete with no goods keys.
        AppContext.isNeedUpdateUserData = true;

        RequestParams param = new RequestParams();
        if (!items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                // Two items produce goods[0][goodsId], goods[0][skuId], goods[0][count], then the
                // same three keys under index 1.
                param.put("goods[" + i + "][goodsId]", items.get(i).goodsId);
                param.put("goods[" + i + "][skuId]", items.get(i).skuId);
                param.put("goods[" + i + "][count]", String.valueOf(items.get(i).count));
            }
        }
        postDefault("cart.delete", param, jsonHandler);
    }


    public void addToCart(ArrayList<OrderSKU> items, JsonResponseHandler jsonHandler) {
        AppContext.isNeedUpdateUserData = true;

        RequestParams param = new RequestParams();
        if (!items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                param.put("goods[" + i + "][goodsId]", items.get(i).getGoodsId());
                param.put("goods[" + i + "][skuId]", items.get(i).getSkuId());
                param.put("goods[" + i + "][count]", String.valueOf(items.get(i).count));
                // sourceType is always sent, while sourceSubType and ydCustom are sent only when
                // non-empty. Each index therefore carries four to six keys.
                param.put("goods[" + i + "][sourceType]", items.get(i).sourceType);

                if (!TextUtils.isEmpty(items.get(i).sourceSubType)) {
                    param.put("goods[" + i + "][sourceSubType]", items.get(i).sourceSubType);
                }

                if (!TextUtils.isEmpty(items.get(i).ydCustom)) {
                    param.put("goods[" + i + "][ydCustom]", items.get(i).ydCustom);
                }
            }
        }
        postDefault("cart.add", param, jsonHandler);
    }

    public void computePrice(ArrayList<UserSku> items, JsonResponseHandler jsonHandler) {
        AppContext.isNeedUpdateUserData = true;

        RequestParams param = new RequestParams();
        if (!items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                UserSku userSku = items.get(i);
                // A group with a promotionId is keyed by it with type 1. A group without one falls
                // back to its userId with type 0. For example, an empty promotionId and userId
                // "u1" give groups[0][id]=u1 and groups[0][type]=0.
                param.put("groups[" + i + "][id]", TextUtils.isEmpty(userSku.promotionId) ? userSku.userId : userSku.promotionId);
                param.put("groups[" + i + "][type]", TextUtils.isEmpty(userSku.promotionId) ? 0 : 1);

                for (int k = 0; k < userSku.SkuList.size(); k++) {
                    OrderSKU sku = userSku.SkuList.get(k);

                    // Goods are nested under their group. The second sku of the first group
                    // becomes groups[0][goods][1][skuId].
                    param.put("groups[" + i + "][goods][" + k + "][goodsId]", sku.goodsId);
                    param.put("groups[" + i + "][goods][" + k + "][skuId]", sku.skuId);
                    param.put("groups[" + i + "][goods][" + k + "][count]", sku.count);
                }
            }
        }
        postDefault("cart.computePrice", param, jsonHandler);
    }

    @Deprecated
    public void editCartItemBySku(OrderSKU dsku, OrderSKU sku, int count, JsonResponseHandler jsonHandler) {
        RequestParams param = new RequestParams();
        // goodsId and oldSkuId come from dsku, and only skuId comes from sku. The request is
        // otherwise the same as editCartItem.
        param.add("goodsId", dsku.goodsId);
        param.add("skuId", sku.skuId);
        param.add("count", count + "");
        param.add("oldSkuId", dsku.skuId);

        postDefault("cart.edit", param, jsonHandler);
    }

    /**
     * @param goodsId  商品ID
     * @param skuId    目标商品skuID
     * @param oldSkuId 老商品skuID
     * @param count    数量
     */
    public void editCartItem(String goodsId, String skuId, String oldSkuId, int count, JsonResponseHandler jsonHandler) {
        // Uses add instead of put. count becomes a string through concatenation, so 3 is sent as
        // "3".
        RequestParams param = new RequestParams();
        param.add("goodsId", goodsId);
        param.add("skuId", skuId);
        param.add("count", count + "");
        param.add("oldSkuId", oldSkuId);

        postDefault("cart.edit", param, jsonHandler);
    }

    /**
     * 抽奖
     */
    public static <T> rx.Observable<T> getPrizeDraw(int activityId, int ruleId, final Class<T> model) {
        // Static, so it needs no controller or context. The string map and the method name go to
        // RequestManager, which returns an Observable of the given model class.
        Map<String, String> params = new HashMap<>();
        params.put("activityId", String.valueOf(activityId));
        params.put("ruleId", String.valueOf(ruleId));
        return RequestManager.getInstance().requestDefault(params, "cart.getPrizeDraw", model);
    }
}
