/*
 * Click handler for the coupon image dialog on PayResultActivity: it reports the click to the
 * GrowingIO agent, opens the link of the activity's popupImageModel, then dismisses imageDialog.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.utils.DeepLinkRouter;

class CouponLinkClickListener implements View.OnClickListener {
    final PayResultActivity activity;

    CouponLinkClickListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(activity.popupImageModel.getLink(), activity, true);
        activity.imageDialog.dismiss();
    }
}
