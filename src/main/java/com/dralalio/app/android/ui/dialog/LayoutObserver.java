package com.dralalio.app.android.ui.dialog;

import android.view.ViewTreeObserver;

/**
 * Waits for the dialog's first layout pass, then stops listening and plays the enter animation,
 * so the animation starts once the views have their sizes.
 */
class LayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    final BaseDialogFragment dialog;

    LayoutObserver(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
        dialog.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        dialog.showEnterAnimation();
    }
}
