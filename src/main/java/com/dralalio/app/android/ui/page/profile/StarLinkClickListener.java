/*
 * Debounced click handler for the link row that ProfileStarActivity.bindLinkRow binds. It opens
 * the URL that bindLinkRow stored as the row's tag in CyzsWebActivity with the title 个人主页, and
 * does nothing if the tag is missing.
 */
package com.dralalio.app.android.ui.page.profile;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

class StarLinkClickListener extends DebouncedClickListener {

    final ProfileStarActivity activity;

    StarLinkClickListener(ProfileStarActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (view.getTag() != null) {
            String content = view.getTag().toString();
            CyzsWebActivity.start(activity, content,"个人主页");
        }
    }
}
