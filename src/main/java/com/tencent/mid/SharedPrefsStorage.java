/*
 * Keeps the record string in the app's default shared preferences under a key from MidUtil.c; it
 * needs no permission, so isSupported always answers true and this backend is always attempted.
 */
package com.tencent.mid;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

final class SharedPrefsStorage
  extends MidStorage
{
  public SharedPrefsStorage(Context paramContext)
  {
    super(paramContext);
  }
  
  @Override
  protected final boolean isSupported()
  {
    return true;
  }
  
  @Override
  protected final String readMid()
  {
    synchronized (this)
    {
      Log.i("MID", "read mid from sharedPreferences");
      // A missing key yields null rather than a default.
      String str = PreferenceManager.getDefaultSharedPreferences(context).getString(MidUtil.c(""), null);
      return str;
    }
  }
  
  @Override
  protected final void writeMid(String paramString)
  {
    synchronized (this)
    {
      Log.i("MID", "write mid to sharedPreferences");
      SharedPreferences.Editor localEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
      localEditor.putString(MidUtil.c(""), paramString);
      // commit writes synchronously, and its success flag is ignored.
      localEditor.commit();
      return;
    }
  }
}
