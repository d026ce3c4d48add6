/*
 * Callback handed through ListDataCallback to onDataLoaded; it is told whether the list load
 * failed.
 */
package com.dralalio.app.android.ui.base.fragment;

public interface ListLoadCallback {

	void onResult(boolean isError);
}
