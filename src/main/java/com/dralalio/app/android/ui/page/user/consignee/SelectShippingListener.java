/*
 * Marks the tapped address as selected in the consignee list, then leaves through the activity's
 * goBack.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.view.View;

import com.dralalio.app.android.bean.ShippingInfo;
import com.dralalio.app.android.listener.DebouncedClickListener;

class SelectShippingListener extends DebouncedClickListener {

    final int position;
    final ConsigneeAdapter adapter;

    SelectShippingListener(ConsigneeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (adapter.selectable) {
            // The old item's flag is cleared before the new one is set, so only the tapped item
            // stays marked. Because the flag lives in the ShippingInfo, the next bind redraws both
            // icons.
            if (adapter.selectedPosition != -1) {
                ((ShippingInfo) adapter.items.get(adapter.selectedPosition)).isSelected = false;
            }
            ((ShippingInfo) adapter.items.get(position)).isSelected = true;
            adapter.selectedPosition = position;
            // The redraw happens before goBack, and the cast requires the adapter's context to be
            // a MyConsigneeActivity.
            adapter.notifyDataSetChanged();
            ((MyConsigneeActivity) adapter.context).goBack(v);
        }
    }
}
