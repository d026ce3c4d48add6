/*
 * Broadcast receiver that reloads order-list pages of MyOrderActivity from the top and can switch
 * the pager to another page. The intent carries the page positions to refresh and an optional page
 * index to show.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OrderListRefreshReceiver extends BroadcastReceiver {

    final MyOrderActivity activity;

    OrderListRefreshReceiver(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int[] positions = intent.getIntArrayExtra("order_list_pos");
        int currentIndex = intent.getIntExtra("order_list_index", -1);
        for (int position : positions) {
            OrderListFragment fragment = (OrderListFragment) activity.orderFragment.getFragment(position);
            if (fragment != null) {
                fragment.refreshFromTop();
            }
        }
        // Page 0 is reloaded on every broadcast, even if it was already listed, so it may refresh
        // twice.
        OrderListFragment fragment = (OrderListFragment) activity.orderFragment.getFragment(0);
        if (fragment != null) {
            fragment.refreshFromTop();
        }
        // -1 is the default when no index is sent; an index at or beyond the pager's page count,
        // such as 5 with 4 pages, is ignored.
        if (currentIndex != -1 && currentIndex < activity.orderFragment.viewPager.getAdapter().getCount()) {
            activity.orderFragment.viewPager.setCurrentItem(currentIndex);
        }
    }
}
