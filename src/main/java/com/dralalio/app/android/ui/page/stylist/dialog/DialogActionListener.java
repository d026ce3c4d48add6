/*
 * Listener interface with three parameterless actions: save, cancel and retry.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

public interface DialogActionListener {
    void onSave();

    void onCancel();

    void onRetry();
}
