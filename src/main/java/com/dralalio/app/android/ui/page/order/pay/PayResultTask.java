/*
 * Acts on the pay reply on the UI thread, after first closing the progress dialog. A true result
 * with a price of zero or less finishes payment at once. Otherwise a non-empty payUrl opens a web
 * page: CMBCWebActivity for type 4096, CyzsWebActivity for any other type. Failing that, payInfo
 * is stored in subtitle and routed by payment type: 4 to WeixinShareManager with the whole reply,
 * 2 to UPPayAssistEx.startPayByJAR, 8 to an AlipayThread on a new thread.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.text.TextUtils;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.dralalio.app.android.ui.page.web.CMBCWebActivity;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;
import com.dralalio.app.android.utils.AppConfig;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.WeixinShareManager;

import org.json.JSONObject;

class PayResultTask implements Runnable {

    final PayRequestCallback callback;
    final JSONObject result;

    PayResultTask(PayRequestCallback callback, JSONObject result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (callback.activity.progressDialog.isShowing()) {
            callback.activity.progressDialog.dismiss();
        }
        // Both conditions must hold. A true result with a positive price still goes on to the
        // payment flow below.
        if (result.optBoolean("result", false) && callback.activity.order.price <= 0) {
            callback.activity.onPayFinished(true);
        } else {
            String payJumpUrl = result.optString("payUrl");
            if (!TextUtils.isEmpty(payJumpUrl)) {
                if (callback.activity.paymentType == 4096) {
                    CMBCWebActivity.start(callback.activity, payJumpUrl);
                } else {
                    CyzsWebActivity.start(callback.activity, payJumpUrl);
                }
                return;
            }
            callback.activity.subtitle = result.optString("payInfo");

            // Type 4 is exempt because its handler receives the whole reply rather than payInfo.
            // Every other type needs a non-empty payInfo, or an error dialog is shown.
            if (TextUtils.isEmpty(callback.activity.subtitle) && callback.activity.paymentType != 4) {
                ImageLoadUtils.createDialogText(callback.activity, "错误提示", "支付遇到问题,请稍后再试!",
                        null, "确定", null, new DismissDialogListener(this));
                return;
            }

            // A type other than 2, 4 or 8 that reaches this switch does nothing further.
            switch (callback.activity.paymentType) {
                case 4:
                    WeixinShareManager manager = WeixinShareManager.getInstance();
                    manager.payWithWeixin(callback.activity, result);
                    return;
                case 2:
                    try {
                        // The mode from AppConfig is kept in title and passed as the last argument
                        // of startPayByJAR, after payInfo.
                        callback.activity.title = AppConfig.getUppayMode();
                        UPPayAssistEx.startPayByJAR(callback.activity, PayActivity.class, null, null,
                                callback.activity.subtitle, callback.activity.title);
                        return;
                    } catch (Throwable throwable) {
                        ImageLoadUtils.showToast("亲，银联支付遇到问题，请更换支付方式或稍后再试~");
                        throwable.printStackTrace();
                        return;
                    }
                case 8:
                    new Thread(new AlipayThread(callback.activity, callback.activity.subtitle)).start();
                    return;
            }
        }
    }
}
