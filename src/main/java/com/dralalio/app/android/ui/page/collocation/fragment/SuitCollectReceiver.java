/*
 * Applies a suit collect broadcast to the fragment's list. It reads the suit id, collect flag and
 * count from the intent and passes them to updateCollectState. Broadcasts with another action, or
 * that arrive while the fragment is resumed, are ignored.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.utils.LogUtil;

class SuitCollectReceiver extends BroadcastReceiver {
    final CollocationSuitStub stub;

    SuitCollectReceiver(CollocationSuitStub stub) {
        super();
        this.stub = stub;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"cyzs_collect_suit".equals(intent.getAction())) {
            return;
        }

        LogUtil.debug("搭配页面，是否从自己接受广播：" + this.stub.isResumed);
        if (this.stub.isResumed) {
            return;
        }

        String suitId = intent.getStringExtra("collect_suit_id");
        boolean isCollect = intent.getBooleanExtra("collect_is_collect", false);
        // Missing extras default to false and 0, and a missing id gives null, which matches no
        // suit.
        int collectCount = intent.getIntExtra("collect_count", 0);

        this.stub.updateCollectState(suitId, isCollect, collectCount);
    }
}
