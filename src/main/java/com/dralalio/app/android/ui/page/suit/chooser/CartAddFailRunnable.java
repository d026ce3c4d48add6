/*
 * Runs the failure path of an add-to-cart request for a SuitNetCallback, showing the add-failed
 * toast and then hiding its activity's loading indicator.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class CartAddFailRunnable implements Runnable {
	final SuitNetCallback owner;

	CartAddFailRunnable(SuitNetCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ImageLoadUtils.showToast(owner.activity.resources
				.getString(R.string.cart_add_fail));
		owner.activity.hideLoading();
	}
}
