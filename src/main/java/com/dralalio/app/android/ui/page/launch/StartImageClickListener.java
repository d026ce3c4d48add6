/*
 * Click handler for the startup image. It opens the image's link, records a click statistic,
 * cancels the countdown and closes the launch screen.
 */
package com.dralalio.app.android.ui.page.launch;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class StartImageClickListener extends DebouncedClickListener {
	@Override
	public void onDebouncedClick(View v) {
		DeepLinkRouter.openUri(owner.owner.startupImage.link, owner.owner, true);
		StatisticsController.getInstance(owner.owner).statClickDefault(203, owner.owner.startupImage.imageId, "");
		// The timer is created later in the same end-of-animation call that attaches this
		// listener, so it exists by the time a click arrives.
		owner.owner.countDownTimer.cancel();
		// Cancelling before finish keeps the timer from ticking on a closed screen.
		owner.owner.finish();
	}

	final StartAnimationListener owner;

	StartImageClickListener(StartAnimationListener startanimationlistener) {
		super();
		owner = startanimationlistener;
	}
}
