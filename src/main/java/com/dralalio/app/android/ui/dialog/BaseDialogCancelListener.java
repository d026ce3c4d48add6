/*
 * Adapts a BaseDialogStub to DialogCancelListener: cancel starts the stub's hide animation instead
 * of dismissing it directly.
 */
package com.dralalio.app.android.ui.dialog;

class BaseDialogCancelListener implements DialogCancelListener {
    final BaseDialogStub stub;

    BaseDialogCancelListener(BaseDialogStub baseDialogStub) {
        this.stub = baseDialogStub;
    }

    @Override
    public void cancel() {
        this.stub.hideAnimation();
    }
}
