/*
 * Opens the personal page of the player bound at construction when tapped. It passes the avatar
 * link, the user id as a string and the user type, plus fixed arguments 0, false and 3, to the
 * profile navigator.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.forumhome.ForumHomeIssue;
import com.dralalio.app.android.utils.ProfileNavigator;

class PlayerClickListener implements View.OnClickListener {

    final ForumHomeIssueItem item;
    final ForumHomeIssue.Player player;

    PlayerClickListener(ForumHomeIssueItem item, ForumHomeIssue.Player player) {
        this.item = item;
        this.player = player;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ProfileNavigator.openPersonalPage(item.getContext(), player.avatarLink, String.valueOf(player.userId), 0, false, 3, player.userType);
    }
}
