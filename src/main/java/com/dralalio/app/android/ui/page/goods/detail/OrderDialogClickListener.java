/*
 * Click handler for the order dialog's buttons. The two close buttons only dismiss the activity's
 * loginDialog. Confirm and modify also open the pay page for a result with the selected SKUs and
 * log an order-create event flagged as logged in.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.order.pay.MyPayActivity;

import java.util.HashMap;

class OrderDialogClickListener implements View.OnClickListener {
    final GoodsDetailActivity activity;

    OrderDialogClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before it is handled.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.button_close:
            case R.id.goods_pay_dialog_close_btn:
                activity.loginDialog.dismiss();
                break;

            case R.id.goods_pay_dialog_confirm_btn:
            case R.id.goods_pay_dialog_modify:
                activity.loginDialog.dismiss();
                MyPayActivity.startForResult(activity, "",
                        activity.selectedSkus, activity.fromPageId, 44);
                HashMap<String,String> flagMap = new HashMap<>();
                // islogin is 1 here, while the phone-code confirm path sends 0 for the same event.
                flagMap.put("islogin",String.valueOf(1));
                EventStats.trackEventWithType("","","order", "create", flagMap);
                break;

            // Clicks on any other view are ignored.
            default:
                break;
        }
    }
}
