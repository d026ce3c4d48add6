/*
 * Click handler on a followed button: it switches the button back to the follow look and sends the
 * unfollow request with a toast.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class UnfollowClickListener implements View.OnClickListener {
    final Context context;
    final View view;
    final boolean flag;
    final FollowActionListener listener;
    final String userId;

    UnfollowClickListener(Context context, View view, String userId, boolean flag, FollowActionListener listener) {
        this.context = context;
        this.view = view;
        this.userId = userId;
        this.flag = flag;
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        LogUtil.debug("REFRESH FOLLOW_LAY: unfollow OnClick!");
        // The rebind happens before the reply and installs a FollowClickListener, so the button
        // flips at once; flag keeps the white icon choice.
        FollowViewUtils.bindFollowButton(context, view, userId, false, flag, listener, null);
        FollowViewUtils.unfollowUser(context, userId, listener, true);
    }
}
