/*
 * Keeps the tag page's top item in step with follow changes broadcast from other screens.
 */
package com.dralalio.app.android.ui.page.suit.tag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel$TopItemModel;
class TagFollowReceiver extends BroadcastReceiver {
    final SuitListByTagActivity activity;

    TagFollowReceiver(SuitListByTagActivity widget) {
        this.activity = widget;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only sync the top tag item's follow state while the page is in the background.
        if (!activity.resumed) {
            String s = intent.getAction();
            // Nothing happens when the tag follow switch is off or the action differs from the one
            // registered.
            if (AppContext.getFollowSwitch().isTagOpen && "cyzs_follow_content".equals(s)) {
                s = intent.getStringExtra("follow_content_id");
                int i = intent.getIntExtra("follow_content_type", 0);
                boolean flag = intent.getBooleanExtra("follow_is_follow", false);
                // Acts only for content type 1024 with a non-empty id, and only when the list's
                // first item is the top tag model; the id is then matched against tagId as a
                // string.
                if (!TextUtils.isEmpty(s) && i != 0 && i == 1024 && activity.adapter != null && ((SuitTagAdapter) activity.adapter).getItems().size() > 0 && (((SuitTagAdapter) activity.adapter).getItems().get(0) instanceof SuitListByTagAdapterModel$TopItemModel)) {
                    SuitListByTagAdapterModel$TopItemModel model = (SuitListByTagAdapterModel$TopItemModel) ((SuitTagAdapter) activity.adapter).getItems().get(0);
                    if (TextUtils.equals(s, String.valueOf(model.tagId))) {
                        byte collected;
                        if (flag) {
                            collected = 1;
                        } else {
                            collected = 0;
                        }
                        // A follow sets isCollected to 1 and raises collectCount, e.g. 10 becomes
                        // 11; an unfollow sets 0 and lowers it by one.
                        model.isCollected = collected;
                        if (model.isCollected == 1) {
                            model.collectCount = model.collectCount + 1;
                        } else {
                            model.collectCount = model.collectCount - 1;
                        }
                        // Marks the model changed, then posts the redraw of row 0 to the UI
                        // thread.
                        model.changed = true;
                        activity.runOnUiThread(new RefreshTopItemRunnable(this));
                    }
                }
            }
        }
    }
}
