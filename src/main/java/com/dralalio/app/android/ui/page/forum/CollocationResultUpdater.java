/*
 * Applies a toggle result from the UI-thread queue. On success it toasts, flips
 * chooser.isCollocation and redraws the view. On failure it only toasts, and loading is hidden in
 * both cases.
 */
package com.dralalio.app.android.ui.page.forum;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class CollocationResultUpdater implements Runnable {
    final CollocationCallback outer;
    final boolean success;

    CollocationResultUpdater(CollocationCallback outer, boolean success) {
        this.outer = outer;
        this.success = success;
    }

    @Override
    public void run() {
        if (this.success) {
        	// The message is chosen before the flip, so true means a cancel just succeeded and
        	// false means a collect did.
        	ImageLoadUtils.showResToast(outer.chooser.isCollocation ? R.string.cancel_collocation_forum_success : R.string.collocation_forum_success);
            outer.chooser.isCollocation = !outer.chooser.isCollocation;
            outer.chooser.updateCollocationView(outer.chooser.isCollocation);
        } else {
        	// The flag stays unchanged here, so the message names the action that was tried.
        	ImageLoadUtils.showResToast(outer.chooser.isCollocation ? R.string.cancel_collocation_forum_error : R.string.collocation_forum_error);
        }
        outer.chooser.hideLoading();
    }
}
