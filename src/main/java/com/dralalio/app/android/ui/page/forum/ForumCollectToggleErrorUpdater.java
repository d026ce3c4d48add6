/*
 * Runs on the UI thread when the collect toggle request fails. It shows the network failure toast,
 * hides loading, and leaves collocation unchanged.
 */
package com.dralalio.app.android.ui.page.forum;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ForumCollectToggleErrorUpdater implements Runnable {

    final ForumCollectToggleCallback outer;

    ForumCollectToggleErrorUpdater(com.dralalio.app.android.ui.page.forum.ForumCollectToggleCallback callback) {
        outer = callback;
    }

    @Override
    public void run() {
        ImageLoadUtils.showResToast(R.string.network_fail_toast);
        outer.chooser.hideLoading();
    }

}
