package com.dralalio.app.android.ui.page.user.person;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Back button in the header of the personal page. It hands the click to the activity's goBack.
 */
class BackClickListener extends DebouncedClickListener {
    final PersonalPageActivity activity;

    BackClickListener(PersonalPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.goBack(v);
    }
}
