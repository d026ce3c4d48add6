/*
 * A two-method callback that tells a caller whether an operation succeeded or failed, without
 * passing any result data.
 */
package com.dralalio.app.android;

public interface ResultListener { void onSuccess(); void onFailure(); }
