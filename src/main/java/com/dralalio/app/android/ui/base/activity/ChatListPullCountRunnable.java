/*
 * Does nothing when the tip view is null. Otherwise it shows the text and hides it again 1.5
 * seconds later.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

/**
 * 下拉更新的条数提示
 */
class ChatListPullCountRunnable implements Runnable {
    final BaseChatListActivity activity;
    final int count;

    ChatListPullCountRunnable(BaseChatListActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        if (activity.tipText != null) {
            String tip;
            if (count == 0) {
                tip = "已经更新到最新";
            } else {
                // Counts of 20 or more show as "20+": 35 gives "为您更新20+条" and 7 gives "为您更新7条". A
                // count of zero shows the up-to-date text instead.
                tip = String.format("为您更新%s条", (count >= 20) ? "20+" : String.valueOf(count));
            }
            activity.tipText.setText(tip);
            activity.tipText.setVisibility(View.VISIBLE);
            // 1500 ms later, ChatListHidePullCountRunnable sets the tip back to GONE.
            activity.tipText.postDelayed(new ChatListHidePullCountRunnable(this), 1500);
        }
    }
}
