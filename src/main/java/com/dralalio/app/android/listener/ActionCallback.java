/*
 * Callback reporting either that an action was taken or that it was cancelled.
 */
package com.dralalio.app.android.listener;

public interface ActionCallback {
	void onAction();

	void onCancel();
}
