/*
 * Handles the "cyzs_collect_suit" broadcast by reading the suit id, collected flag and count from
 * its extras and passing them to the activity's refreshCollectSuitState, only while the activity's
 * resumed flag is false; other actions are ignored.
 */
package com.dralalio.app.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dralalio.app.android.utils.LogUtil;

/**
 * 接受收藏广播，更新列表中套装的收藏状态
 * */
class CollectSuitReceiver extends BroadcastReceiver {

	final AgeSuitActivity activity;

	CollectSuitReceiver(AgeSuitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("cyzs_collect_suit".equals(action)) {
			LogUtil.debug("搭配页面，是否从自己接受广播：" + activity.resumed);
			if (!activity.resumed) {
				// Missing extras give a null id, false and 0.
				String suitId = intent
						.getStringExtra("collect_suit_id");
				boolean isCollect = intent.getBooleanExtra(
						"collect_is_collect", false);
				int collectCount = intent.getIntExtra(
						"collect_count", 0);
				activity.refreshCollectSuitState(suitId, isCollect, collectCount);
			}
		}
	}
}
