/*
 * Single-method callback that receives an int through onIndex.
 */
package com.dralalio.app.android.listener;

public interface CountCallback {
	void onIndex(int index);
}
