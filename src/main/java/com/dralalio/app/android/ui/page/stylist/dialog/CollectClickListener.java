/*
 * Starts MyCollectActivity with the dialog's context, then dismisses the dialog. Dismissing also
 * clears FirstCollectDialog's shared instance.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.collect.MyCollectActivity;

class CollectClickListener extends DebouncedClickListener {

    final FirstCollectDialog dialog;

    CollectClickListener(FirstCollectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        MyCollectActivity.start(dialog.getContext(), "作品", "");
        this.dialog.dismiss();
    }
}
