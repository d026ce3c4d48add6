/*
 * Updates the screen after a granted receipt delay. It hides the delay button, rebinds the
 * countdown with the new remaining time, and shows a dialog whose message includes that same
 * formatted time.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

class WillReceiveDialogRunnable implements Runnable {
    final WillReceiveCallback owner;
    final int willReceiveTime;

    WillReceiveDialogRunnable(WillReceiveCallback owner, int willReceiveTime) {
        this.owner = owner;
        this.willReceiveTime = willReceiveTime;
    }

    @Override
    public void run() {
        owner.owner.activity.delayReceiveButton.setVisibility(View.GONE);
        // The time is scaled by 1000 before formatting, so 86400 becomes 86400000. The product is
        // int arithmetic, so values above 2147483 wrap around.
        owner.owner.activity.bindCountdown(DateUtils.formatDurationChinese(willReceiveTime * 1000), false);
        String message = owner.owner.activity.getString(R.string.dialog_will_receive_message,
                DateUtils.formatDurationChinese(willReceiveTime * 1000));
        ImageLoadUtils.createDialogText(owner.owner.activity, owner.owner.activity.getString(R.string.dialog_will_receive_title), message, "",
                owner.owner.activity.getString(R.string.dialog_will_receive_button_left), null, null);
    }
}
