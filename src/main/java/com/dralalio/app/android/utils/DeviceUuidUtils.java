/*
 * Returns a device identifier: the first call stores a random UUID in AppSettings under
 * device-UUID, and later calls read that value back.
 */
package com.dralalio.app.android.utils;

import android.text.TextUtils;

import com.dralalio.app.android.AppSettings;

import java.util.UUID;

public class DeviceUuidUtils
{
  private static String DEVICE_UUID_KEY = "device-UUID";
  
  public static String getDeviceUuid()
  {
    String storedUuid = AppSettings.getInstance().getString(DEVICE_UUID_KEY);
    String uuid = storedUuid;
    // A missing or empty stored value both cause a new UUID to be made.
    if (TextUtils.isEmpty(storedUuid))
    {
      uuid = UUID.randomUUID().toString();
      AppSettings.getInstance().putString(DEVICE_UUID_KEY, uuid);
    }
    return uuid;
  }
}
