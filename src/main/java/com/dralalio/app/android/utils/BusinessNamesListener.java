/*
 * Receives the outcome of fetchBusinessNames: onSuccess after the names are saved, or onError with
 * a code and a message.
 */
package com.dralalio.app.android.utils;

public interface BusinessNamesListener
{

    /**
     * BusinessNamesCallback sends 2 for parse or request failures and 3 for no network.
     */
    public abstract void onError(int i, String s);

    public abstract void onSuccess();
}
