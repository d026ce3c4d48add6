/*
 * Keeps the suit list in step with collect changes made elsewhere: on the "cyzs_collect_suit"
 * action it passes the suit id, collect flag and count to the activity's updateCollectState.
 */
package com.dralalio.app.android.ui.page.fashion.list2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.utils.LogUtil;

class CollectReceiver extends BroadcastReceiver{
    final SingleCategoryDpActivity activity;


    CollectReceiver(SingleCategoryDpActivity ac){
        activity = ac;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cyzs_collect_suit".equals(intent.getAction())) {
            LogUtil.debug("搭配页面，是否从自己接受广播：" + activity.resumed);
            // The broadcast is dropped while the activity is resumed, so updates arrive only while
            // it is paused.
            if (activity.resumed) {
                return;
            }
            String suitId = intent.getStringExtra("collect_suit_id");
            // If the extras are missing, the suit counts as not collected with a count of 0.
            boolean isCollect = intent.getBooleanExtra("collect_is_collect", false);
            int collectCount = intent.getIntExtra("collect_count", 0);
            activity.updateCollectState(suitId, isCollect, collectCount);
        }

    }
}
