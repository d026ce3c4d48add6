/*
 * Runnable that shows the notification permission dialog over PayResultActivity under the tag
 * notification, unless the activity is already finishing.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.ui.page.main.NotificationPermissionDialog;

class ShowNotificationDialogTask implements Runnable {
    final PayResultActivity activity;

    ShowNotificationDialogTask(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Returns early so no fragment is shown on a page that is already closing.
        if (activity.isFinishing()) {
            return;
        }
        NotificationPermissionDialog notificationDialog = NotificationPermissionDialog.newInstance();
        FragmentManager fm = activity.getSupportFragmentManager();
        // The instanceof branch shows the dialog through the GrowingIO agent; the else branch
        // calls show directly with the same manager and tag.
        if (notificationDialog instanceof android.support.v4.app.DialogFragment)
            VdsAgent.showDialogFragment((android.support.v4.app.DialogFragment) notificationDialog, fm, "notification");
        else notificationDialog.show(fm, "notification");
    }
}
