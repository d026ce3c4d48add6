/*
 * Dialog whose cancel() is redirected to a DialogCancelListener. With no listener set, cancel()
 * does nothing, so back presses and outside touches do not close it by themselves.
 */
package com.dralalio.app.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public class CancelHandlerDialog extends Dialog {
    private DialogCancelListener cancelListener;

    public CancelHandlerDialog(Context context) {
        super(context);
    }

    public CancelHandlerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setCancelListener(DialogCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void cancel() {
        if (this.cancelListener != null) {
            this.cancelListener.cancel();
        }
    }
}
