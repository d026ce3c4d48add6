/*
 * On a debounced click, shares the post of a PostProgressLayout with parameters the layout builds;
 * a null post makes the click do nothing.
 */
package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.ActivityStack;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ShareUtils;

import java.util.HashMap;

class ShareFriendClickListener extends DebouncedClickListener {
    final PostProgressLayout layout;

    ShareFriendClickListener(PostProgressLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (layout.post != null) {
            HashMap<String, String> params = layout.buildShareParams();
            // The first activity in ActivityStack's list is cast to BaseActivity and hosts the
            // share.
            ShareUtils.share((BaseActivity) (ActivityStack.getActivityList().get(0)), params, 0, 18, "", false);
        }
    }
}
