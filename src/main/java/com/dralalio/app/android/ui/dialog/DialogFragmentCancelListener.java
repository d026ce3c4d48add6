package com.dralalio.app.android.ui.dialog;

/**
 * Cancel hook of BaseDialogFragment: cancelling plays the exit animation instead of dismissing
 * at once (the BaseDialogFragment twin of BaseDialogCancelListener).
 */
class DialogFragmentCancelListener implements DialogCancelListener {

    final BaseDialogFragment owner;

    DialogFragmentCancelListener(BaseDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void cancel() {
        owner.showExitAnimation();
    }
}
