/*
 * Retry handler for the error view that ShowLoadErrorRunnable makes visible: a click hides that
 * view and asks the activity to load the user data again.
 */
package com.dralalio.app.android.ui.page.user.person;

import android.view.View;

class ErrorViewClickListener implements View.OnClickListener {
    final PersonalPageActivity activity;

    ErrorViewClickListener(PersonalPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.badRequestView.setVisibility(View.GONE);
        // 重新加载用户信息
        activity.loadUserData();
    }
}
