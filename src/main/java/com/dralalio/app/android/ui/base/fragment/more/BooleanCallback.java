/*
 * Single-method callback that hands one boolean result back to its caller.
 */
package com.dralalio.app.android.ui.base.fragment.more;

public interface BooleanCallback {
    void onResult(boolean z);
}
