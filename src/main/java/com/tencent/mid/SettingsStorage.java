/*
 * Keeps the record string in the Settings.System table under a key from MidUtil.c, usable only
 * when MidUtil.a reports the WRITE_SETTINGS permission; that check gates reads as well as writes.
 */
package com.tencent.mid;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public final class SettingsStorage
  extends MidStorage
{
  public SettingsStorage(Context paramContext)
  {
    super(paramContext);
  }
  
  @Override
  protected final boolean isSupported()
  {
    return MidUtil.a(context, "android.permission.WRITE_SETTINGS");
  }
  
  @Override
  protected final String readMid()
  {
    // Locking on this serializes reads and writes made through the same instance.
    synchronized (this)
    {
      Log.i("MID", "read mid from Settings.System");
      String str = Settings.System.getString(context.getContentResolver(), MidUtil.c(""));
      return str;
    }
  }
  
  @Override
  protected final void writeMid(String paramString)
  {
    synchronized (this)
    {
      Log.i("MID", "write mid to Settings.System");
      Settings.System.putString(context.getContentResolver(), MidUtil.c(""), paramString);
      return;
    }
  }
}
