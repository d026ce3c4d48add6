/*
 * Opens the phone dialer with the order's support phone number filled in; ACTION_DIAL only fills
 * the number, so the user still places the call.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dralalio.app.android.bean.CYZSOrderDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;

class DialSupportClick extends DebouncedClickListener {
    final CYZSOrderDetailActivity activity;
    final CYZSOrderDetail detail;

    DialSupportClick(CYZSOrderDetailActivity activity, CYZSOrderDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onDebouncedClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.supportPhone));
        // NEW_TASK opens the dialer in its own task instead of on top of the order detail's stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
