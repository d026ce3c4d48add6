/*
 * Moves the option pager forward one page on a debounced click, reaching the pager through the
 * updater's callback to the activity.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class NextPageClickListener extends DebouncedClickListener {

    final AgentPayUiUpdater updater;

    NextPageClickListener(AgentPayUiUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onDebouncedClick(View v) {
        int nowPos = updater.callback.activity.viewPager.getCurrentItem();
        // On the last page ViewPager clamps the index, so nothing moves.
        updater.callback.activity.viewPager.setCurrentItem(nowPos + 1);
    }
}
