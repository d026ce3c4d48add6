/*
 * Clear-all button handler for the message center: it refreshes the cart service, calls the
 * activity's clearAllUnread, and then hides the clear-all view.
 */
package com.dralalio.app.android.ui.page.user.message;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.service.CartService;

class ClearAllClickListener extends DebouncedClickListener {
    final MessageCenterListActivity activity;

    ClearAllClickListener(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        CartService.getInstance(AppContext.instance).refresh();
        activity.clearAllUnread();
        activity.clearAllView.setVisibility(View.GONE);
    }
}
