/*
 * Generic callback that hands one result of type T to onResult.
 */
package com.dralalio.app.android.listener;

public interface ResultCallback <T> {

	void onResult(T obj);
}
