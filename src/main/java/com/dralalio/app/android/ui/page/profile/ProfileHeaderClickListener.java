package com.dralalio.app.android.ui.page.profile;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Tap on the error view: loads the user again, the same action as ProfileEditClickListener.
 */
class ProfileHeaderClickListener extends DebouncedClickListener {

    final ProfileActivity activity;

    ProfileHeaderClickListener(ProfileActivity activity){
        this.activity=activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.loadUserById();
    }
}
