/*
 * Relays suit collection broadcasts to the result activity, which updates the collect state for
 * the given suit id.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.utils.LogUtil;

class SuitCollectReceiver extends BroadcastReceiver {

    final CollocationResultActivity activity;

    SuitCollectReceiver(CollocationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cyzs_collect_suit".equals(intent.getAction())) {
            LogUtil.debug("搭配页面，是否从自己接受广播：" + activity.isResumed);
            // The update is skipped while the activity is resumed, which the log treats as the
            // activity receiving its own broadcast.
            if (!activity.isResumed) {
                String collectSuitId = intent.getStringExtra("collect_suit_id");
                //收藏状态
                boolean isCollect = intent.getBooleanExtra("collect_is_collect", false);
                //收藏数
                int collectCount = intent.getIntExtra("collect_count", 0);
                // Missing extras default to not collected and a count of 0; the id may be null.
                activity.updateCollectState(collectSuitId, isCollect, collectCount);
            }
        }
    }
}
