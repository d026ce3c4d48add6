package com.dralalio.app.android.ui.dialog;

import android.view.ViewTreeObserver;

/**
 * Waits for the dialog's first layout pass, then stops listening and fades the overlay in
 * (showAnimation), so the animation starts once the views have their sizes.
 */
class AutoScrollTask implements ViewTreeObserver.OnGlobalLayoutListener {

    final BaseDialogStub dialog;

    AutoScrollTask(BaseDialogStub dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
        dialog.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        dialog.showAnimation();
    }
}
