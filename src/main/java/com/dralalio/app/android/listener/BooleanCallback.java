/*
 * Single-method callback that receives an on or off state.
 */
package com.dralalio.app.android.listener;

public interface BooleanCallback {
	void onToggle(boolean isOn);
}
