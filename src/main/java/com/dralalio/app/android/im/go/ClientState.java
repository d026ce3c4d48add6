/*
 * Lifecycle states of AbstractBlockingClient, changed with compareAndSet in run() and stop().
 */
package com.dralalio.app.android.im.go;

enum ClientState {
	STOPPED,
	STOPPING,
	RUNNING;
}
