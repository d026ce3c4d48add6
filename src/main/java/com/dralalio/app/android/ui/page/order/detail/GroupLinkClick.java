/*
 * Opens the group-buy link through DeepLinkRouter with the activity as context. The detail is
 * fixed when the listener is created, so a reloaded detail is seen only through a new listener.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrderDetail;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GroupLinkClick extends DebouncedClickListener {

    final CYZSOrderDetailActivity activity;
    final CYZSOrderDetail detail;

    GroupLinkClick(CYZSOrderDetailActivity activity, CYZSOrderDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(detail.groupInfo.link, activity, true);
    }
}
