/*
 * Queued on the UI thread when a delay-receive request fails. It shows the delay-receive message
 * string, reaching the activity through the callback and its click owner.
 */
package com.dralalio.app.android.ui.page.order.detail;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ErrorToastRunnable implements Runnable {
    final WillReceiveCallback owner;

    ErrorToastRunnable(WillReceiveCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ImageLoadUtils.showToast(owner.owner.activity.getResources().getString(R.string.msg_delay_receive));
    }
}
