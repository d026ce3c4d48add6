/*
 * Callback interface with one no-argument onAction method that returns nothing.
 */
package com.dralalio.app.android.ui.dialog;

public interface VoidCallback {
    void onAction();
}
