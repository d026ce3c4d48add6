package com.dralalio.app.android.ui.page.suit.detail;

import android.app.Dialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.widget.CouponDialog;

/**
 * Debounced tap that opens the fragment's coupon dialog.
 */
class DialogShowClickListener extends DebouncedClickListener {

    final DPYXDetailDoubleScrollFragment fragment;

    DialogShowClickListener(DPYXDetailDoubleScrollFragment detailFragment) {
	super();
	fragment = detailFragment;
    }

    @Override
    public void onDebouncedClick(View view) {
	// Nothing happens until the fragment has built couponDialog, and a dialog already on screen is
	// not shown again.
	if (fragment.couponDialog != null && !fragment.couponDialog.isShowing()) {
	    CouponDialog dialog = fragment.couponDialog;
	    // Dialog instances are shown through VdsAgent.showDialog; any other CouponDialog uses its
	    // own show().
	    if (!(dialog instanceof Dialog)) {
		dialog.show();
	    } else {
		VdsAgent.showDialog((Dialog) dialog);
	    }
	}
    }
}
