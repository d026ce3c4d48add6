/*
 * Scrolls the settings ScrollView smoothly down to the bottom edge of the end-time row.
 */
package com.dralalio.app.android.ui.page.user.setting;

class ScrollToBottomRunnable implements Runnable {
    final MySettingActivity activity;

    ScrollToBottomRunnable(MySettingActivity mySettingActivity) {
        activity = mySettingActivity;
    }

    @Override
    public void run() {
        // getBottom is 0 before layout, so this should run after the row is laid out.
        activity.scrollView.smoothScrollTo(0, activity.endTimeRow.getBottom());
    }
}
