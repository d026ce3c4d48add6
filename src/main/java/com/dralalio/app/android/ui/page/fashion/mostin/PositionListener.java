/*
 * Callback interface that reports a new integer index each time it changes.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

public interface PositionListener {
    public void onIndexChanged(int index);
}
