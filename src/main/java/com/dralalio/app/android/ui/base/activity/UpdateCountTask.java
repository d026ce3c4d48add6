/*
 * Runnable that fills the tip text with how many items an update brought, shows it, and schedules
 * a follow-up task after 1500 ms.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

class UpdateCountTask implements Runnable {

    final int count;
    final BaseChatListActivity activity;

    UpdateCountTask(final BaseChatListActivity activity, final int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        // Does nothing when the activity has no tip view.
        if (activity.tipText == null) {
            return;
        }
        String content;
        // A count of 0 shows the up-to-date message; for example 7 gives 为您更新7条, and 35 gives
        // 为您更新20+条 because counts of 20 or more show as 20+.
        if (count == 0) {
            content = "已经更新到最新";
        } else {
            content = String.format("为您更新%s条", count >= 20 ? "20+" : String.valueOf(count));
        }
        activity.tipText.setText(content);
        activity.tipText.setVisibility(View.VISIBLE);
        // After 1500 ms runs a ChatListHidePullCountRunnable wrapping a ChatListPullCountRunnable
        // built from the same activity and count.
        activity.tipText.postDelayed(new ChatListHidePullCountRunnable(new ChatListPullCountRunnable(activity, count)), 1500);
    }

}
