/*
 * Opens a recommended user's profile when the avatar is tapped. The click is first passed to
 * VdsAgent, then ProfileNavigator opens the personal page with the owner layout's context and the
 * user's avatarLink, userId and userType.
 */
package com.dralalio.app.android.ui.page.fashion.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSMediaDetail;
import com.dralalio.app.android.utils.ProfileNavigator;

class AvatarClickListener implements View.OnClickListener {
    final MediaRecommendUserLay owner;
    final CYZSMediaDetail.RecommendUser user;

    AvatarClickListener(MediaRecommendUserLay owner, final CYZSMediaDetail.RecommendUser user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ProfileNavigator.openPersonalPage(owner.getContext(), user.avatarLink, user.userId, 0, false, user.userType);
    }
}
