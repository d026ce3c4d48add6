/*
 * Callback contract through which a CustomDialog reports a user action to its listener.
 */
package com.dralalio.app.android.utils;

public abstract interface CustomDialogListener
{
  public abstract void onDialogAction(CustomDialog dialog);
}
