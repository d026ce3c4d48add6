/*
 * Moves the agent-pay pager back one page; on the first page it requests index -1, which ViewPager
 * clamps to 0.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class PrevPageClickListener extends DebouncedClickListener {

    final AgentPayPageUpdater updater;

    PrevPageClickListener(AgentPayPageUpdater updater) {
        super();
        this.updater = updater;
    }

    @Override
    public void onDebouncedClick(View v) {
        int cur = updater.parentCallback.activity.viewPager.getCurrentItem();
        updater.parentCallback.activity.viewPager.setCurrentItem(cur - 1);
    }
}
