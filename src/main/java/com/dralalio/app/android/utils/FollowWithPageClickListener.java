/*
 * Page-aware version of FollowClickListener: the click rebinds the button as followed and sends
 * the follow request tagged with pageId.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class FollowWithPageClickListener implements View.OnClickListener {
    final Context context;
    final View view;
    final boolean flag;
    final FollowActionListener listener;
    final int pageId;
    final String userId;

    FollowWithPageClickListener(Context context, View view, String userId, boolean flag, FollowActionListener listener, int pageId) {
        this.context = context;
        this.view = view;
        this.userId = userId;
        this.flag = flag;
        this.listener = listener;
        this.pageId = pageId;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        LogUtil.debug("REFRESH FOLLOW_LAY: follow OnClick!");
        // The rebind installs an UnfollowWithPageClickListener with the same pageId and flag, so
        // the next click on this view undoes the follow from the same page; followUserWithPage
        // sets fromPageId only for this request.
        FollowViewUtils.bindFollowButtonWithPage(context, view, userId, true, flag, listener, pageId);
        FollowViewUtils.followUserWithPage(context, userId, listener, pageId);
    }
}
