/*
 * Refreshes the activity's oauth views once login finishes, whatever the values of loginType and
 * sourceType.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import com.dralalio.app.android.utils.AfterLoginListener;

class PickerResultListener implements AfterLoginListener {
    final PickerClickListener parent;

    PickerResultListener(PickerClickListener pickerClickListener) {
        this.parent = pickerClickListener;
    }

    @Override
    public void onLoginFinished(int loginType, int sourceType) {
        parent.activity.updateOauthViews();
    }
}
