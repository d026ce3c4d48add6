/*
 * Single-method callback that receives an int position through onPosition.
 */
package com.dralalio.app.android.listener;

public interface PositionCallback {
	void onPosition(int index);
}
