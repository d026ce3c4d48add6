/*
 * Callback that delivers a message body together with a second string, messageScreen.
 */
package com.dralalio.app.android.listener;

public interface MessageCallback {

	void onMessage(String messageBody, String messageScreen);
}
