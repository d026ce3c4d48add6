/*
 * Popup dismiss listener that sets MyPayActivity's maskView to GONE on every dismissal, matching
 * PopupDismissListener.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;
import android.widget.PopupWindow;

class PopupHideListener implements PopupWindow.OnDismissListener {
    final MyPayActivity activity;

    PopupHideListener(MyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.maskView.setVisibility(View.GONE);
    }
}
