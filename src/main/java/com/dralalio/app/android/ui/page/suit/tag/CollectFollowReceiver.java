/*
 * Applies collect and follow broadcasts to the tag suit list while that list is not in the
 * foreground. A collect broadcast passes its suit id, state and count to the activity's
 * updateCollectState. A follow broadcast of type 1024 whose id matches the tag of the adapter's
 * first, top item updates that model's collected flag and count and marks it changed. It then
 * posts TopItemChangedTask to the UI thread to redraw row 0.
 */
package com.dralalio.app.android.ui.page.suit.tag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel;
import com.dralalio.app.android.utils.LogUtil;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel$TopItemModel;
class CollectFollowReceiver extends BroadcastReceiver {

    final SuitListByTagActivity activity;

    CollectFollowReceiver(final SuitListByTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts arriving while the activity is resumed are ignored entirely; only a list that
        // is not resumed is updated here.
        if (!activity.resumed) {
            final String action = intent.getAction();
            if ("cyzs_collect_suit".equals(action)) {
                LogUtil.debug("搭配页面，是否从自己接受广播：" + activity.resumed);
                String curSuitId = intent.getStringExtra("collect_suit_id");
                boolean isCollect = intent.getBooleanExtra("collect_is_collect", false);
                int collectCount = intent.getIntExtra("collect_count", 0);
                activity.updateCollectState(curSuitId, isCollect, collectCount);
            } else if (AppContext.C().isTagOpen && "cyzs_follow_content".equals(action)) {
                final String contentId = intent.getStringExtra("follow_content_id");
                final int followType = intent.getIntExtra("follow_content_type", 0);
                final boolean followIt = intent.getBooleanExtra("follow_is_follow", false);
                // Only follow type 1024 is accepted; an empty content id or a null adapter drops
                // the event.
                if (!TextUtils.isEmpty(contentId) && 1024 == followType
                        && followType != 0 && activity.adapter != null) {
                    SuitListByTagAdapter adapter = (SuitListByTagAdapter) activity.adapter;
                    // Only the first item is checked, and only if it is the top model. tagId is
                    // compared as a string, so tag 42 matches content id "42".
                    if (adapter.getItems().size() > 0 && adapter.getItems().get(0) instanceof SuitListByTagAdapterModel$TopItemModel) {
                        final SuitListByTagAdapterModel$TopItemModel model = (SuitListByTagAdapterModel$TopItemModel) adapter.getItems().get(0);
                        if (TextUtils.equals(contentId, String.valueOf(model.tagId))) {
                            model.isCollected = followIt ? 1 : 0;
                            // The count moves by one per event without looking at the previous
                            // state, so two follow broadcasts in a row raise it by two.
                            if (model.isCollected == 1) {
                                model.collectCount += 1;
                            } else {
                                model.collectCount -= 1;
                            }
                            model.changed = true;
                            // Only position 0 is redrawn; the task reads the adapter back through
                            // this receiver's activity.
                            activity.runOnUiThread(new TopItemChangedTask(this));
                        }
                    }
                }
            }
        }
    }
}
