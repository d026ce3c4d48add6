/*
 * Receives the local collect-suit broadcast and passes its suit id, collected flag and collect
 * count to the activity's refreshCollectState. It does this only while the activity is not
 * resumed. Missing extras default to false and 0.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.utils.LogUtil;

class CollectSuitReceiver extends BroadcastReceiver {
    final SingleCategoryDpActivity activity;
    CollectSuitReceiver(SingleCategoryDpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("cyzs_collect_suit".equals(intent.getAction())) {
            LogUtil.debug("搭配页面，是否从自己接受广播：" + activity.resumed);
            // While the page is resumed, the broadcast is ignored.
            if (!activity.resumed) {
                String suitId = intent.getStringExtra("collect_suit_id");
                boolean isCollect = intent.getBooleanExtra("collect_is_collect", false);
                int totalCollect = intent.getIntExtra("collect_count", 0);
                activity.refreshCollectState(suitId, isCollect, totalCollect);
            }
        }
    }
}
