/*
 * Runnable that only writes a debug log line with the failure message passed to it. It changes no
 * UI or state.
 */
package com.dralalio.app.android.ui.page.user.setting;

import com.dralalio.app.android.utils.LogUtil;

class LoadFailRunnable implements Runnable {
    final MySettingActivity activity;
    final String msg;

    LoadFailRunnable(MySettingActivity mySettingActivity, String message) {
        activity = mySettingActivity;
        msg = message;
    }

    @Override
    public void run() {
        // Builds the log line with the message appended after a fixed prefix.
        LogUtil.debug((new StringBuilder()).append("\u6D88\u606F\u8BBE\u7F6E onDataGetFail msg = ").append(msg).toString());
    }
}
