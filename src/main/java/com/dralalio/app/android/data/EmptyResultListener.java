/*
 * Callback interface with a single method, called when a result comes back empty.
 */
package com.dralalio.app.android.data;

public interface EmptyResultListener {
    public void onEmptyResult();
}
