/*
 * Callback that receives a single true or false result.
 */
package com.dralalio.app.android.ui.base.fragment;

public interface BooleanCallback {
    void onResult(boolean result);
}
