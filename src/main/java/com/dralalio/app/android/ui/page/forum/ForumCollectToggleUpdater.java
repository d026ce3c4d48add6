/*
 * Applies a collect toggle result on the UI thread. On success, the toast is chosen from the old
 * state before collocation flips and the button is redrawn. Otherwise a failure toast for the
 * attempted action is shown and the state stays as it was. Loading is hidden in both cases.
 */
package com.dralalio.app.android.ui.page.forum;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ForumCollectToggleUpdater implements Runnable {

    final ForumCollectToggleCallback outer;

    final boolean success;

    ForumCollectToggleUpdater(ForumCollectToggleCallback forumCollectToggleCallback, boolean data) {
        outer = forumCollectToggleCallback;
        success = data;
    }

    @Override
    public void run() {
        if(success){
            ImageLoadUtils.showResToast(outer.chooser.collocation? R.string.cancel_collect : R.string.collect_success);
            outer.chooser.collocation = !outer.chooser.collocation;
            outer.chooser.setCollected(outer.chooser.collocation);
        } else {
            ImageLoadUtils.showResToast(outer.chooser.collocation? R.string.cancel_collect_fail: R.string.collect_fail);
        }
        outer.chooser.hideLoading();
    }

}
