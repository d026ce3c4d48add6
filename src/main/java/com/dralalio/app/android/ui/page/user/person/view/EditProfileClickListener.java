/*
 * Debounced tap handler for the header's edit button, which is shown only on the logged-in user's
 * own page; it opens the profile settings screen using the header view's context.
 */
package com.dralalio.app.android.ui.page.user.person.view;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.person.edit.MySettingUserInfoActivity;

class EditProfileClickListener extends DebouncedClickListener {
    final PersonalHeadView headView;

    EditProfileClickListener(PersonalHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onDebouncedClick(View v) {
        MySettingUserInfoActivity.start(headView.getContext());
    }
}
