/*
 * Runs on the UI thread once the option list has loaded. It makes the first option the current
 * agentPay, sizes the pager to that option's image ratio, and installs the adapter and page-change
 * listener built by the activity. It then wires the previous/next controls and the submit and
 * reminder buttons.
 */
package com.dralalio.app.android.ui.page.order.pay;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

class AgentPayUiUpdater implements Runnable {

    final AgentPayListCallback callback;

    AgentPayUiUpdater(AgentPayListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!callback.activity.payItems.isEmpty()) {
            callback.activity.agentPay = callback.activity.payItems.get(0);
            // A width of 0 or less keeps the pager's layout size, which also keeps the division
            // below from dividing by zero.
            if (callback.activity.agentPay.width > 0) {
                int width = callback.activity.agentPay.width;
                int height = callback.activity.agentPay.height;
                int lineReal = AppContext.getScreenWidth() - ScreenUtils.dpToPx
                        (20.0F);
                // Multiplying before dividing keeps precision: a 750x400 image with lineReal 1020
                // gives 400*1020/750 = 544.
                height = height * lineReal / width;
                callback.activity.viewPager.getLayoutParams().width = lineReal;
                callback.activity.viewPager.getLayoutParams().height = height;
            }
        }
        callback.activity.viewPager.setAdapter(callback.activity.buildPagerAdapter
                (callback.activity.payItems));

        callback.activity.viewPager.setOnPageChangeListener(callback.activity
                .createPageChangeListener());
        callback.activity.payContainer.setOnClickListener(new PreviousPageClickListener(this));
        callback.activity.headerView.setOnClickListener(new NextPageClickListener(this));

        callback.activity.findViewById(R.id.submit).setOnClickListener(callback.activity.createAmountListener(0));
        callback.activity.findViewById(R.id.reminder).setOnClickListener(callback.activity.createAmountListener(1));
    }
}
