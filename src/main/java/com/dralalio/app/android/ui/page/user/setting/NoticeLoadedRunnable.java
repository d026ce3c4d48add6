/*
 * Runs after notice settings load: it logs the loaded settings, then applies them to the screen
 * with restoringTime raised.
 */
package com.dralalio.app.android.ui.page.user.setting;

import com.dralalio.app.android.utils.LogUtil;

class NoticeLoadedRunnable implements Runnable {
    final MySettingActivity activity;

    NoticeLoadedRunnable(MySettingActivity mySettingActivity) {
        activity = mySettingActivity;
    }

    @Override
    public void run() {
        LogUtil.debug((new StringBuilder()).append("\u6D88\u606F\u8BBE\u7F6E onDataGetSuccess notice = ").append(activity.noticeSetting).toString());
        // Set before applySettings so that the call sees it is restoring saved times.
        activity.restoringTime = true;
        activity.applySettings();
    }
}
