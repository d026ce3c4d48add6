/*
 * Opens the follow's link when a theme card's title is tapped. It is a plain OnClickListener that
 * reports the click through VdsAgent.onClick, not a DebouncedClickListener like the card's image
 * listener.
 */
package com.dralalio.app.android.ui.page.main.followSuit.viewholder;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ThemeTitleClickListener implements View.OnClickListener {
    final FollowThemeVH vh;
    final CYZSFollow follow;

    ThemeTitleClickListener(FollowThemeVH holder, CYZSFollow follow) {
        vh = holder;
        this.follow = follow;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        DeepLinkRouter.openUri(follow.link, vh.mContext, true);
    }
}
