/*
 * Switches the order pager to a given tab on a debounced tap.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class OrderPageClickListener extends DebouncedClickListener {

    final OrderViewPageFragment fragment;

    final String tab;

    OrderPageClickListener(OrderViewPageFragment fragment, String tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Empty tab keys and taps on the tab already shown are skipped, so selectTab runs only for
        // a real change.
        if (TextUtils.isEmpty(this.tab) || this.tab.equals(this.fragment.currentTab)) {
            return;
        }
        this.fragment.selectTab(this.tab);
    }
}
