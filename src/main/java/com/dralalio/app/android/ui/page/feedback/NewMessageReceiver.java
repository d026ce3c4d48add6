/*
 * Listens for the "cyzs_new_message" broadcast. It refreshes the feedback list only when the
 * message type extra is 2 and the static FeedbackListActivity.resumed flag is set.
 */
package com.dralalio.app.android.ui.page.feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dralalio.app.android.utils.LogUtil;

class NewMessageReceiver extends BroadcastReceiver {
    final FeedbackListActivity activity;

    NewMessageReceiver(FeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // TextUtils.equals returns false for a null action instead of throwing.
        if (TextUtils.equals(action, "cyzs_new_message")) {
            Bundle extras = intent.getExtras();
            // getInt returns 0 when the extra is missing, so such a broadcast is ignored.
            int type = extras.getInt("extra_new_message_type");
            if (type == 2 && FeedbackListActivity.resumed) {
                LogUtil.debug("GoIMPushService-----feedback new message");
                // refresh the feedback list while the feedback page is showing
                activity.refreshList();
            }
        }
    }
}
