package com.dralalio.app.android.ui.page.profile;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Retry button of the error view: loads the user again, the same action as ProfileHeaderClickListener.
 */
class ProfileEditClickListener extends DebouncedClickListener {

    final ProfileActivity activity;
    ProfileEditClickListener(ProfileActivity activity){
        this.activity=activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.loadUserById();
    }
}
