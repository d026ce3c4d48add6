/*
 * Holds a device identity record of two ids, a mid string and a timestamp, and converts it to and
 * from JSON text; MidStorage saves the toString form and rebuilds records with fromJson.
 */
package com.tencent.mid;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceIdInfo {
  public final String getMid() {
    return mid;
  }
  
  /**
   * A JSONException is logged and the partly filled object is still returned.
   */
  private JSONObject toJson()
  {
    JSONObject localJSONObject = new JSONObject();
    try
    {
      MidUtil.a(localJSONObject, "", primaryId);
      MidUtil.a(localJSONObject, "", secondaryId);
      MidUtil.a(localJSONObject, "mid", mid);
      localJSONObject.put("", timestamp);
    }
    catch (JSONException localJSONException)
    {
      Log.w("MID", localJSONException);
    }
    return localJSONObject;
  }
  
  @Override
  public final String toString()
  {
    return toJson().toString();
  }
  
  /**
   * Always returns a record: input rejected by MidUtil.a, or JSON that fails partway, leaves the
   * defaults (mid "0", timestamp 0) in every field not yet read.
   */
  static DeviceIdInfo fromJson(String paramString)
  {
    DeviceIdInfo localDeviceIdInfo = new DeviceIdInfo();
    if (MidUtil.a(paramString)) {
      try
      {
        JSONObject localJSONObject = new JSONObject(paramString);
        if (!localJSONObject.isNull("")) {
          localDeviceIdInfo.primaryId = localJSONObject.getString("");
        }
        if (!localJSONObject.isNull("")) {
          localDeviceIdInfo.secondaryId = localJSONObject.getString("");
        }
        if (!localJSONObject.isNull("mid")) {
          localDeviceIdInfo.mid = localJSONObject.getString("mid");
        }
        if (!localJSONObject.isNull("")) {
          localDeviceIdInfo.timestamp = localJSONObject.getLong("");
        }
      }
      catch (JSONException localJSONException)
      {
        Log.w("MID", localJSONException);
      }
    }
    return localDeviceIdInfo;
  }
  
  String primaryId = null;
  String secondaryId = null;
  String mid = "0";
  long timestamp = 0L;
}
