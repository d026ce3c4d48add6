/*
 * Declares start, stop, pause and resume callbacks for an implementer to receive.
 */
package com.dralalio.app.android.utils;

public interface LifecycleListener {

	public void onStart();

	public void onStop();

	public void onPause();

	public void onResume();
}
