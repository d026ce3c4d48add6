/*
 * CustomDialog action listener that closes PayResultActivity's imageDialog; it ignores the dialog
 * it is given and always dismisses the activity's own field.
 */
package com.dralalio.app.android.ui.page.order.pay;

import com.dralalio.app.android.utils.CustomDialog;
import com.dralalio.app.android.utils.CustomDialogListener;

class DismissPopupDialogListener implements CustomDialogListener {
    final PayResultActivity activity;

    DismissPopupDialogListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogAction(CustomDialog dialog) {
        activity.imageDialog.dismiss();
    }
}
