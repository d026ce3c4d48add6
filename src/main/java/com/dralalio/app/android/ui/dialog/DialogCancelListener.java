/*
 * Callback interface with one no-argument cancel method; BaseDialogCancelListener implements it.
 */
package com.dralalio.app.android.ui.dialog;

public interface DialogCancelListener {
    void cancel();
}
