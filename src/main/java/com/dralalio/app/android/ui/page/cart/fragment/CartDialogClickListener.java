/*
 * Handles clicks in the cart's login dialog: close only dismisses it, while cancel and the WeChat
 * button dismiss it, send message 7 to uiHandler and log an order create event with islogin set to
 * 1.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;

import java.util.HashMap;

class CartDialogClickListener implements View.OnClickListener {
    final CYZSCartFragment fragment;

    CartDialogClickListener(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the GrowingIO agent before any branch runs.
        VdsAgent.onClick(this, view);
        // Any other view id is ignored.
        switch (view.getId()) {
            case R.id.dialog_login_close:
                fragment.loginDialog.dismiss();
                break;

            case R.id.dialog_cancel_button:
            case R.id.wechat_login_button:
                fragment.loginDialog.dismiss();
                fragment.uiHandler.sendEmptyMessage(7);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("islogin", String.valueOf(1));
                EventStats.trackEventWithType("", "", "order", "create", map);
                break;
        }
    }
}
