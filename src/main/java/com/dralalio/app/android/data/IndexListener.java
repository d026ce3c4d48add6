/*
 * Callback interface for reporting that an int index has changed.
 */
package com.dralalio.app.android.data;

public interface IndexListener {

    public void onIndexChanged(int index);
}
