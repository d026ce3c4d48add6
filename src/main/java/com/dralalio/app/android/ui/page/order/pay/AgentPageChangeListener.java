/*
 * Reacts to page changes in the activity's ViewPager of pay-for-another options. It shows or hides
 * payContainer and headerView, which AgentPayUiUpdater wires to previous-page and next-page
 * clicks, so the first page hides the back control and the last hides the forward one. The
 * selected payItems entry then becomes agentPay.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.support.v4.view.ViewPager;
import android.view.View;

class AgentPageChangeListener implements ViewPager.OnPageChangeListener {

    final PayForAnotherActivity activity;

    AgentPageChangeListener(PayForAnotherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With a single option, position 0 takes this branch, so headerView stays visible.
        if (position == 0) {
            activity.payContainer.setVisibility(View.GONE);
            activity.headerView.setVisibility(View.VISIBLE);
        } else if (position == activity.payItems.size() - 1) {
            activity.payContainer.setVisibility(View.VISIBLE);
            activity.headerView.setVisibility(View.GONE);
        } else {
            activity.payContainer.setVisibility(View.VISIBLE);
            activity.headerView.setVisibility(View.VISIBLE);
        }

        activity.agentPay = activity.payItems.get(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
