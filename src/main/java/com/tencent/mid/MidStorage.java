/*
 * Base class for one backend: subclasses report whether they can run and move a raw string, while
 * load and save convert it through MidUtil and the record's JSON form.
 */
package com.tencent.mid;

import android.content.Context;

public abstract class MidStorage
{
  protected Context context = null;
  
  protected MidStorage(Context paramContext)
  {
    context = paramContext;
  }
  
  protected abstract boolean isSupported();

  protected abstract String readMid();

  /**
   * Returns null when the backend is unsupported or MidUtil.c gives null.
   */
  public final DeviceIdInfo load()
  {
    String localObject = null;
    if (isSupported())
    {
      localObject = MidUtil.c(readMid());
    }
    if (localObject != null) {
      return DeviceIdInfo.fromJson(localObject);
    }
    return null;
  }
  
  public final void save(DeviceIdInfo paramDeviceIdInfo)
  {
    if (paramDeviceIdInfo != null)
    {
      String str = paramDeviceIdInfo.toString();
      if (isSupported()) {
        writeMid(MidUtil.d(str));
      }
    }
  }
  
  protected abstract void writeMid(String paramString);
}
