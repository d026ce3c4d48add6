/*
 * Dialog click handler bound to a SearchActivity. Its onClick only dismisses the CYZSAlertDialog
 * passed in and starts no navigation.
 */
package com.dralalio.app.android.ui.page.search.index;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;

class DismissDialogCallback implements DialogClickListener {
    final SearchActivity activity;

    DismissDialogCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CYZSAlertDialog dialog) {
        dialog.dismiss();
    }
}
