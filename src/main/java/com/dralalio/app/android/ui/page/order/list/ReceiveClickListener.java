/*
 * Opens a short confirm dialog built from string resource ids, with no message and no cancel
 * handler. The confirm handler receives this listener and the tapped view, which ReceiveCallback
 * later uses to post a delayed refresh.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ReceiveClickListener extends DebouncedClickListener {
    final OrderListAdapter adapter;
    final int position;

    ReceiveClickListener(OrderListAdapter orderListAdapter, int position) {
        this.adapter = orderListAdapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        ImageLoadUtils.createDialogResIdsShort(this.adapter.context, Integer.valueOf(R.string.confirm_data), null, Integer.valueOf(R.string
                .dialog_cancle), Integer.valueOf(R.string.dialog_ok), null, new ReceiveConfirmListener(this, v));
    }
}
