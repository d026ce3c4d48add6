package com.dralalio.app.android.ui.dialog;

import android.content.Context;

/**
 * Dialog whose back press runs the owner's exit animation instead of closing at once; closing is
 * left to that animation's end listener.
 */
class DismissAnimDialog extends CancelHandlerDialog {

    final BaseDialogFragment owner;

    DismissAnimDialog(BaseDialogFragment owner, Context context, int themeResId) {
        super(context, themeResId);
        this.owner = owner;
    }

    @Override
    public void onBackPressed() {
        // Goes to the owner's override, so a subclass with its own exit animation also gets its
        // own dismiss listener.
        owner.showExitAnimation();
    }
}
