/*
 * Handles the append comment response on the UI thread. When data.result is true, it shows
 * success, broadcasts an order list refresh and sets a result for request code 27. It then opens
 * the award link if there is one and finishes. A false result shows an error and keeps the page
 * open; a response without data only hides loading.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

import android.app.Activity;
import android.content.Intent;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class SimpleCommentResultRunnable implements Runnable {

    final SimpleCommentCallback callback;
    final JSONObject response;

    SimpleCommentResultRunnable(SimpleCommentCallback func, JSONObject json) {
        callback = func;
        response = json;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
        JSONObject data = response.optJSONObject("data");
        if (data != null) {
            boolean result = data.optBoolean("result");
            if (result) {
                ImageLoadUtils.showToast(callback.activity.resources.getString(R
                        .string.store_order_goods_evaluate_success));
                BroadcastSender.sendRefreshOrderListBroadcast(-1, 0, 3, 4);
                // Only code 27 gets a result, with evaluateStatus 82; other callers get none from
                // this path.
                if (callback.activity.requestCode == 27){
                    Intent intent = new Intent();
                    intent.putExtra("evaluateStatus",82);
                    callback.activity.setResult(Activity.RESULT_OK, intent);
                }
                // Unlike the first evaluation path, the award link is opened and the activity
                // still finishes right away.
                if (callback.activity.hasAward()){
                    DeepLinkRouter.openUri(((GoodsEvaluatePresenter) callback.activity
                            .dataModel).evaluateModel.awardInfo.link,
                            callback.activity,true);
                }
                callback.activity.finish();
            } else {
                ImageLoadUtils.showToast(callback.activity.resources.getString(R
                        .string.fetch_data_error));
                callback.activity.hideLoading();
            }
        }
    }
}
