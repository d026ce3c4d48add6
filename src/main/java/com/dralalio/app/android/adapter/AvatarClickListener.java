/*
 * Click listener on a popular user's avatar that opens that user's personal page from the item's
 * avatarLink, userId and userType, with page code 28 and false. It calls VdsAgent.onClick first.
 */
package com.dralalio.app.android.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.ForumPopularOne;
import com.dralalio.app.android.utils.ProfileNavigator;

class AvatarClickListener implements View.OnClickListener {

    final PopularAdapter owner;

    final ForumPopularOne popular;


    AvatarClickListener(PopularAdapter owner, ForumPopularOne popular) {
        this.owner = owner;
        this.popular = popular;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ProfileNavigator.openPersonalPage(owner.context, popular.avatarLink,
                popular.userId, 28, false, popular.userType);
    }
}
