/*
 * Dialog that sends the back key to its owning stub's hideAnimation instead of running the default
 * back handling.
 */
package com.dralalio.app.android.ui.dialog;

import android.content.Context;

class CancelBackStubDialog extends CancelHandlerDialog {

    final BaseDialogStub stub;

    CancelBackStubDialog(BaseDialogStub stub, Context context, int themeResId) {
        super(context, themeResId);
        this.stub = stub;
    }

    @Override
    public void onBackPressed() {
        stub.hideAnimation();
    }
}
