/*
 * Single-method callback that receives an int index.
 */
package com.dralalio.app.android.listener;

public interface IndexCallback {
	void onIndex(int index);
}
