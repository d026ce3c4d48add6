/*
 * Parses the goods-detail response for the size chooser and writes the discount, the parsed goods
 * and fresh per-item state lists onto the activity, then hands off to the UI thread. Each outcome
 * gets one runnable: SetupListRunnable when goods were parsed, EmptyDataRunnable when none were,
 * FetchFailRunnable for a bad result or bad JSON, and FetchErrorRunnable when the request fails.
 * The lists created here are empty and SetupListRunnable fills them, so it must run after this
 * method.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoodsDetail;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.common.util.CollectionUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 标签 {@link com.dralalio.app.android.controller.JsonResponseHandler}
*/
class GoodsDetailCallback extends JsonResponseHandler {

    final GoodsSizeChooserActivity activity;

    GoodsDetailCallback(GoodsSizeChooserActivity GoodsDetail) {
        this.activity = GoodsDetail;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            JSONObject skuObj;
            // getInt throws JSONException when result is missing or not a number, which lands in
            // the FetchFailRunnable branch.
            int result = response.getInt("result");
            if (result == 0) {
                if (response.has("data")) {
                    JSONObject data = response.optJSONObject("data");
                    activity.discount = data.optInt("discount");
                    activity.discountDescription = data.optString("discountDescription");
                    skuObj = data.optJSONObject("list");
                    if (skuObj == null) {
                        activity.runOnUiThread(new FetchFailRunnable(this));
                        // Returning here skips the empty check and the list setup below.
                        return;
                    }

                    // Each key of list maps to one goods object, and entries whose parse returns
                    // null are dropped, so three keys with one unparsable entry give two goods.
                    List<String> skuUid = CollectionUtils.toList(skuObj.keys());
                    activity.orderSkus = new ArrayList<OrderSKU>();
                    activity.goodsDetails = new ArrayList<CYZSGoodsDetail>();
                    for (String s : skuUid) {
                        CYZSGoodsDetail sku = CYZSGoodsDetail.parseObjectFromJSON((JSONObject) skuObj.get(s), false);
                        if (sku != null) {
                            activity.goodsDetails.add(sku);
                        }
                    }
                }

                if (activity.goodsDetails.isEmpty()) {
                    activity.runOnUiThread(new EmptyDataRunnable(this));
                } else { // 列表初始化
                    // All these lists start empty here; SetupListRunnable fills them together, one
                    // entry per goods item.
                    activity.sizeStockFlags = new ArrayList<Integer>();
                    activity.colorStockFlags = new ArrayList<Integer>();
                    activity.skus = new ArrayList<OrderSKU>();
                    activity.counts = new ArrayList<Integer>();
                    activity.extraFlags = new ArrayList<Integer>();
                    activity.unitPrices = new ArrayList<Double>();
                    activity.checkedStates = new ArrayList<Boolean>();
                    activity.selectionViews = new ArrayList<ImageView>();
                    activity.prices = new ArrayList<Double>();
                    activity.runOnUiThread(new SetupListRunnable(this));
                }
            } else {
                activity.runOnUiThread(new FetchFailRunnable(this));
            }
        } catch (JSONException e) {
            activity.runOnUiThread(new FetchFailRunnable(this));
        }

    }

    @Override
    public void onFailure(Throwable err, String msg) {
        activity.runOnUiThread(new FetchErrorRunnable(this));
    }

}
