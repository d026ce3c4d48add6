/*
 * Shows an update count in the activity's footer text and posts HideUpdateCountTask to hide it
 * 1500 ms later; nothing happens when footerText is null.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;

class ShowUpdateCountTask implements Runnable {
    final BaseListActivity activity;
    final int count;

    ShowUpdateCountTask(BaseListActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        if (this.activity.footerText != null) {
            String text;
            // A count of 0 shows an up-to-date note, 20 or more is capped as 20+, and anything
            // else shows the number; for example, 7 gives 为您更新7条.
            if (count == 0) {
                text = "已经更新到最新";
            } else {
                if (count >= 20) {
                    text = "为您更新20+条";
                } else {
                    text = "为您更新" + count + "条";
                }
            }
            this.activity.footerText.setText(text);
            this.activity.footerText.setVisibility(View.VISIBLE);
            this.activity.footerText.postDelayed(new HideUpdateCountTask(this), 1500L);
        }
    }
}
