/*
 * Single-method callback that gets one boolean, named isEmpty, when it fires.
 */
package com.dralalio.app.android.ui.base.fragment;

public interface ResultListener {

    void onResult(boolean isEmpty);
}
