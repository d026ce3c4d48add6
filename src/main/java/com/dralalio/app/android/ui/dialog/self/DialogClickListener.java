/*
 * Receives a button click together with the dialog that was clicked.
 */
package com.dralalio.app.android.ui.dialog.self;

public interface DialogClickListener {
    public void onClick(CYZSAlertDialog dialog);
}
