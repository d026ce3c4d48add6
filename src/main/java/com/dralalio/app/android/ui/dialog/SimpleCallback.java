/*
 * Callback interface with a single no-argument run method that returns nothing.
 */
package com.dralalio.app.android.ui.dialog;

public interface SimpleCallback {
    void run();
}
