/*
 * Runnable that CollocationCallback posts when the toggle request fails: it shows the
 * not-connected toast and hides the chooser's loading indicator.
 */
package com.dralalio.app.android.ui.page.forum;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class CollocationNetworkErrorToast implements Runnable {
    final CollocationCallback outer;

    CollocationNetworkErrorToast(CollocationCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
    	 ImageLoadUtils.showResToast(R.string.network_not_connect);
         this.outer.chooser.hideLoading();
    }
}
