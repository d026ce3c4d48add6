/*
 * Single-method callback interface; onConfirm takes no arguments and returns nothing.
 */
package com.dralalio.app.android.ui.dialog;

public interface ActionCallback {
    void onConfirm();
}
