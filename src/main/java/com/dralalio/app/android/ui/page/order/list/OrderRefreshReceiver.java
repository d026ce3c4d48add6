/*
 * Reloads order tabs when a refresh broadcast arrives: first each position in order_list_pos, then
 * tab 0 again, then it optionally moves the pager to order_list_index.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 更新订单列表广播接收器
 */
class OrderRefreshReceiver extends BroadcastReceiver {

    final MyOrderActivity activity;

    OrderRefreshReceiver(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast must carry order_list_pos, because the loop below iterates over it
        // directly.
        int[] poss = intent.getIntArrayExtra("order_list_pos");
        int itemIndex = intent.getIntExtra("order_list_index", -1);
        OrderListFragment fragment;
        for (int pos : poss) {
            fragment = (OrderListFragment) activity.pageFragment.getFragment(pos);
            if (fragment != null) {
                fragment.reloadFirstPage();
            }
        }
        fragment = (OrderListFragment) activity.pageFragment.getFragment(0);
        if (fragment != null) {
            fragment.reloadFirstPage();
        }
        // An index of -1, which is also the default when the extra is absent, leaves the pager
        // where it is, as does an index at or past the page count.
        if (itemIndex != -1 && itemIndex < activity.pageFragment.viewPager.getAdapter().getCount()) {
            activity.pageFragment.viewPager.setCurrentItem(itemIndex);
        }
    }
}
