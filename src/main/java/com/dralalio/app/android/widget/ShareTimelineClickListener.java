/*
 * Shares the layout's post through ShareUtils.share with the params from buildShareParams left
 * unchanged. Unlike ShareSwapClickListener, title and content keep their places.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ShareUtils;

import java.util.HashMap;

class ShareTimelineClickListener extends DebouncedClickListener {
    final PostProgressLayout layout;

    ShareTimelineClickListener(PostProgressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Clicks are ignored until layout.post is set.
        if (layout.post != null) {
            HashMap<String, String> params = layout.buildShareParams();
            // Channel argument 1 here, 0 in ShareFriendClickListener. The first ActivityStack entry
            // must be a BaseActivity.
            ShareUtils.share((BaseActivity) (ActivityStack.getActivityList().get(0)), params, 1, 18, "", false);
        }
    }
}
