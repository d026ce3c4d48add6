/*
 * Runs on the UI thread for each qualifying tick: it refreshes the progress, hides the hint view
 * and hides the navigation keys again while in fullscreen.
 */
package com.dralalio.app.android.video;

import android.view.View;

import com.dralalio.videoplayer.utils.CommonUtil;

class ProgressUiUpdater implements Runnable {
	private final ProgressTimerTask mTimerTask;

	ProgressUiUpdater(ProgressTimerTask timerTask) {
		mTimerTask = timerTask;
	}

	@Override
	public void run() {
		mTimerTask.mPlayer.updateProgress();
		mTimerTask.mPlayer.mHintView.setVisibility(View.GONE);
		// All three flags must hold; because this check repeats on every tick, keys that come back
		// in fullscreen are hidden again by the next tick.
		if (mTimerTask.mPlayer.mHideKey && mTimerTask.mPlayer.mIfCurrentIsFullscreen
                && mTimerTask.mPlayer.mShowVKey) {
			CommonUtil.hideNavKey(mTimerTask.mPlayer.mContext);
		}
	}
}
