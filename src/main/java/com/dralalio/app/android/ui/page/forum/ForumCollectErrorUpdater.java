/*
 * Runs on the UI thread after a failed collect-state query. It shows the network failure toast and
 * hides the chooser's loading view.
 */
package com.dralalio.app.android.ui.page.forum;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ForumCollectErrorUpdater implements Runnable {

    final ForumCollectCallback outer;

    ForumCollectErrorUpdater(ForumCollectCallback cb) {
        outer = cb;
    }

    @Override
    public void run() {
        ImageLoadUtils.showResToast(R.string.network_fail_toast);
        outer.chooser.hideLoading();
    }

}
