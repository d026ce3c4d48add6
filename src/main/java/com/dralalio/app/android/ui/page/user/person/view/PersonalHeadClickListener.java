/*
 * Debounced click handler that asks the stored PersonalHeadView to open the follow list for the
 * stored user, always passing false as the second argument.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.listener.DebouncedClickListener;

class PersonalHeadClickListener extends DebouncedClickListener {
    final PersonalHeadView headView;
    final CYZSUser user;

    PersonalHeadClickListener(PersonalHeadView headView, CYZSUser user) {
        this.headView = headView;
        this.user = user;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.headView.openFollowList(this.user, false);
    }
}
