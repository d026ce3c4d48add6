/*
 * Listens for local "cyzs_collect_suit" broadcasts and copies the suit id, collected flag and
 * collect count into CollocationResultActivity through updateCollectState. The activity registers
 * it in onCreate and unregisters it in onDestroy.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.utils.LogUtil;

class CollectSuitReceiver extends BroadcastReceiver {
    final CollocationResultActivity activity;

    CollectSuitReceiver(CollocationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cyzs_collect_suit".equals(intent.getAction())) {
            LogUtil.debug("搭配页面，是否从自己接受广播：" + activity.isResumed);
            // While the result page is resumed the broadcast is ignored, and it is applied only
            // after onPause or onStop. Missing extras fall back to false and 0, and a missing id
            // gives null.
            if (!activity.isResumed) { //非本界面接收
                String suitId = intent.getStringExtra("collect_suit_id");
                boolean isCollect = intent.getBooleanExtra("collect_is_collect", false);
                int collectCount = intent.getIntExtra("collect_count", 0);
                activity.updateCollectState(suitId, isCollect, collectCount);
            }
        }
    }
}
