package com.dralalio.app.android.ui.page.stylist.dialog;

import android.view.View;

import com.dralalio.app.android.listener.SafeClickListener;

/**
 * Closes the first-collect dialog when its OK button is tapped.
 */
class DismissClickListener extends SafeClickListener {
    final FirstCollectDialog dialog;

    DismissClickListener(FirstCollectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSafeClick(View v) {
        dialog.dismiss();
    }
}
