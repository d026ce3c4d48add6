/*
 * Applies collect broadcasts to the outfit page while that page is not resumed.
 */
package com.dralalio.app.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.utils.LogUtil;

/**
 * 收藏广播处理
 */
 class SuitCollectReceiver extends BroadcastReceiver {
    final AgeSuitActivity activity;

    SuitCollectReceiver(AgeSuitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cyzs_collect_suit".equals(intent.getAction())) {
            LogUtil.debug("搭配页面，是否从自己接受广播：" + activity.resumed);
            // A resumed page skips the broadcast entirely. Otherwise, missing extras give a null
            // suit id, not collected, and a count of 0.
            if (!activity.resumed) {
                String collectSuitId = intent.getStringExtra("collect_suit_id");
                boolean isCollect = intent.getBooleanExtra("collect_is_collect", false);
                int count = intent.getIntExtra("collect_count", 0);
                activity.refreshCollectSuitState(collectSuitId, isCollect, count);
            }
        }
    }
}
