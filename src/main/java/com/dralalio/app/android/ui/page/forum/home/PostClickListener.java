/*
 * Starts the post screen when tapped, but only after the activity's login check passes. A failed
 * check returns at once without opening anything.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.ui.page.forum.post.PostActivity;

class PostClickListener implements View.OnClickListener {

    final ForumHomeFragment fragment;

    PostClickListener(ForumHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (!fragment.activity.checkLogin()) {
            return;
        }
        PostActivity.start(fragment.getActivity(), 1, null);
    }
}
