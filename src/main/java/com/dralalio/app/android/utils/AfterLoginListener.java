/*
 * Callback run after a login finishes, given its login and source types.
 */
package com.dralalio.app.android.utils;

public interface AfterLoginListener
{

    public abstract void onLoginFinished(int loginType, int sourceType);
}
