package com.dralalio.app.android.ui.page.user.person.edit;

import com.dralalio.app.android.utils.PageCountListener;

class PickerResultListener implements PageCountListener {
    final PickerClickListener parent;

    PickerResultListener(PickerClickListener pickerClickListener) {
        this.parent = pickerClickListener;
    }

    /**
     * Both arguments are ignored. Any call just refreshes the oauth views.
     */
    @Override
    public void onPageChanged(int i, int i2) {
        parent.activity.updateOauthViews();
    }
}
