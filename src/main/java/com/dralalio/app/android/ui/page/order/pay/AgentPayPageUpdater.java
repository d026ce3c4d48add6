/*
 * Sets up the agent-pay pager once the option list is available: the first option becomes current
 * and, if it has a positive width, the pager is sized to the screen width minus 20dp at that
 * option's aspect ratio. The adapter, page listener, previous and next buttons and two
 * pay-for-self targets are then wired, and the buttons reach the activity through this updater.
 */
package com.dralalio.app.android.ui.page.order.pay;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

class AgentPayPageUpdater implements Runnable {

    final AgentPayListCallback parentCallback;

    AgentPayPageUpdater(AgentPayListCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void run() {
        // With an empty list the pager keeps its size and currentAgentPay is left as it was, but
        // the adapter and listeners are still attached.
        if(!parentCallback.activity.agentPays.isEmpty()) {
            parentCallback.activity.currentAgentPay = parentCallback.activity.agentPays.get(0);
            if (parentCallback.activity.currentAgentPay.width > 0) {
                int width = parentCallback.activity.currentAgentPay.width;
                int height = parentCallback.activity.currentAgentPay.height;
                int maxImageWidth = AppContext.getScreenWidth() - ScreenUtils.dpToPx(20.0F);
                // Height keeps the option's aspect ratio: a 1040px width for a 500 by 250 option
                // gives 250*1040/500 = 520px.
                int maxImageHeight = height * maxImageWidth / width;
                parentCallback.activity.viewPager.getLayoutParams().width = maxImageWidth;
                parentCallback.activity.viewPager.getLayoutParams().height = maxImageHeight;
            }
        }
        parentCallback.activity.viewPager.setAdapter(parentCallback.activity.createPagerAdapter(parentCallback.activity.agentPays));
        parentCallback.activity.viewPager.setOnPageChangeListener(parentCallback.activity.getPageChangeListener());
        parentCallback.activity.prevButton.setOnClickListener(new PrevPageClickListener(this));
        parentCallback.activity.nextButton.setOnClickListener(new NextPageClickListener(this));

        parentCallback.activity.findViewById(R.id.pay_for_another_mm).setOnClickListener(parentCallback.activity.payForSelf(0));
        parentCallback.activity.findViewById(R.id.pay_for_another_mm_circle).setOnClickListener(parentCallback.activity.payForSelf(1));
    }
}
