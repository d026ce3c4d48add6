/*
 * Handles the pay button. Once validateAndCollect has gathered the checked SKUs, it opens
 * MyPayActivity with them, or shows the cart_promotion toast when none were collected. A false
 * result means validateAndCollect already prompted, so nothing more happens.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.order.pay.MyPayActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.HashMap;
import java.util.Map;

class PayClickListener extends DebouncedClickListener {

    final InitSizeListsRunnable initRunnable;

    PayClickListener(InitSizeListsRunnable initRunnable) {
        this.initRunnable = initRunnable;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (initRunnable.callback.activity.validateAndCollect()) {
            if (!initRunnable.callback.activity.selectedSkus.isEmpty()) {
                MyPayActivity.start(initRunnable.callback.activity, "", initRunnable.callback.activity.selectedSkus, 11);//显示支付界面
                // The tracking event is sent only when the screen was opened with source type 55.
                if (initRunnable.callback.activity.statusCode ==55){
                    Map<String ,String> map = new HashMap<>();
                    map.put("businesstype", "buy");
                    EventStats.trackEventWithType("suit", "", "identifyImage", "business", map);
                }

            } else {
                ImageLoadUtils.showToast(initRunnable.callback.activity.resources.getString(R.string.cart_promotion));
            }
        }
    }
}
