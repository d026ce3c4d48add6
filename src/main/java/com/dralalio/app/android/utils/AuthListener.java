/*
 * Callback for an authorization step that reports either an error message or a success string.
 */
package com.dralalio.app.android.utils;

public interface AuthListener
{

    public abstract void onError(String s);

    public abstract void onSuccess(String s);
}
