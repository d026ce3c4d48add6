/*
 * Declares one no-argument callback, onDone, that an action calls when it has finished.
 */
package com.dralalio.app.android.ui.activity;

public interface ActionCallback
{
    public abstract void onDone();
}
