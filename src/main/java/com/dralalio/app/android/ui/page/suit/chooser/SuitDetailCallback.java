/*
 * Parses the suit SKU reply and hands the result to the activity on the UI thread. A result of 0
 * with data stores the discount and description and builds goodsDetails from the entries under
 * list. No goods runs ShowEmptyRunnable; otherwise the per-item lists are reset and
 * InitSizeListsRunnable builds the rows. A missing list, another result or a JSONException runs
 * ErrorRunnable, and a failed request runs NetworkErrorRunnable.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.widget.ImageView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoodsDetail;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SuitDetailCallback extends JsonResponseHandler {

    final GoodsSizeChooserActivity activity;

    SuitDetailCallback(GoodsSizeChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {

            // Only result 0 is handled; any other value ends like a parse error.
            if (response.getInt("result") == 0) {
                if (response.has("data")) {
                    JSONObject responseData = response.optJSONObject("data");//获取服务器放回的数据
                    // optInt gives 0 when discount is missing, overwriting the value passed in the
                    // intent.
                    activity.discount = responseData.optInt("discount");
                    activity.discountDescription = responseData.optString("discountDescription");
                    JSONObject goodsJsonObject = responseData.optJSONObject("list");
                    if (goodsJsonObject == null) {
                        activity.runOnUiThread(new ErrorRunnable(this));
                        return;
                    }
                    List<String> keys = CollectionUtils.toList(goodsJsonObject.keys());
                    // Fresh lists on each reply mean a later reply does not add to earlier goods.
                    activity.selectedSkus = new ArrayList<OrderSKU>();
                    activity.goodsDetails = new ArrayList<CYZSGoodsDetail>();

                    // Goods follow the iteration order of the list keys. Entries that parse to
                    // null are dropped, so positions count only parsed goods.
                    for (String key : keys) {
                        JSONObject object = (JSONObject) goodsJsonObject.get(key);
                        CYZSGoodsDetail goodsDetail = CYZSGoodsDetail.parseObjectFromJSON(object, false);
                        if (goodsDetail != null) {
                            activity.goodsDetails.add(goodsDetail);
                        }
                    }
                }
                if (activity.goodsDetails.isEmpty()) {
                    activity.runOnUiThread(new ShowEmptyRunnable(this));
                } else {
                    // These lists are replaced with empty ones because InitSizeListsRunnable
                    // appends one slot per item and relies on positions starting at 0.
                    activity.sizeIds = new ArrayList<Integer>();
                    activity.colorIds = new ArrayList<Integer>();
                    activity.skuList = new ArrayList<OrderSKU>();
                    activity.counts = new ArrayList<Integer>();
                    activity.extraCounts = new ArrayList<Integer>();
                    activity.unitPrices = new ArrayList<Double>();
                    activity.checked = new ArrayList<Boolean>();
                    activity.checkIcons = new ArrayList<ImageView>();
                    activity.subtotals = new ArrayList<Double>();
                    activity.runOnUiThread(new InitSizeListsRunnable(this));
                }
            } else {
                activity.runOnUiThread(new ErrorRunnable(this));
            }
        } catch (JSONException e) {
            activity.runOnUiThread(new ErrorRunnable(this));
        }
    }

    @Override
    public void onFailure(Throwable throwable, String content) {
        activity.runOnUiThread(new NetworkErrorRunnable(this));
    }
}
