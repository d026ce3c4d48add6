/*
 * Debounced click listener that opens the collection screen with the label "作品" and an empty
 * second argument, using the dialog's context, and then dismisses the first-collect dialog.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.collect.MyCollectActivity;

class GoLookClickListener extends DebouncedClickListener {
    final FirstCollectDialog dialog;

    GoLookClickListener(FirstCollectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDebouncedClick(View v) {
        MyCollectActivity.start(dialog.getContext(), "作品", "");
        dialog.dismiss();
    }
}
