/*
 * A debounced tap picks where phone binding goes, based on the current user's state.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.activity.LoginRegistActivity;
import com.dralalio.common.util.IntentUtils;

class PhoneBindClickListener extends DebouncedClickListener {
    final MyCommonSettingsActivity activity;

    PhoneBindClickListener(MyCommonSettingsActivity myCommonSettingsActivity) {
        activity = myCommonSettingsActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // AppContext.user must not be null here. A user who already has a number goes to
        // PhoneBindedActivity, and that check comes first.
        if (AppContext.user.hadPhoneNumber) {
            IntentUtils.startActivity(activity, PhoneBindedActivity.class);
        } else if (AppContext.isAnoymouseUser()) {
            IntentUtils.startActivity(activity, LoginRegistActivity.class);
            activity.finish();
        } else {
            // Otherwise the user is logged in without a number, so the bind flow starts.
            activity.openBindPhone();
        }
    }
}
