/*
 * Process-wide singleton that reads and writes the device identity record across SettingsStorage,
 * FileStorage and SharedPrefsStorage, keyed 1, 2 and 4. Reads probe the keys in the order 1, 2, 4.
 * updateMid reads the current record, replaces its mid, regenerates rejected ids, stamps the time
 * and writes the result to every storage.
 */
package com.tencent.mid;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MidManager
{
  private static MidManager instance = null;
  private Context appContext = null;
  private int count = 0;

  /**
   * Filled once in the constructor and never changed, so reads and writes always cover the same
   * three backends.
   */
  private Map<Integer, MidStorage> storages = null;

  private MidManager(Context context)
  {
    appContext = context.getApplicationContext();
    storages = new HashMap(3);
    storages.put(Integer.valueOf(1), new SettingsStorage(context));
    storages.put(Integer.valueOf(2), new FileStorage(context));
    storages.put(Integer.valueOf(4), new SharedPrefsStorage(context));
  }

  // Returns the first stored record with a valid mid, in the order of the given keys.
  private DeviceIdInfo loadFromStorages(List<Integer> paramList)
  {
    if (paramList.size() >= 0)
    {
      Iterator localIterator = paramList.iterator();
      while (localIterator.hasNext())
      {
        MidStorage localMidStorage = storages.get((Integer)localIterator.next());
        if (localMidStorage != null)
        {
          DeviceIdInfo localDeviceIdInfo = localMidStorage.load();
          if ((localDeviceIdInfo != null) && (MidUtil.b(localDeviceIdInfo.mid))) {
            return localDeviceIdInfo;
          }
        }
      }
    }
    // When no storage yields a valid mid, a fresh default record with mid "0" is returned, so
    // callers never get null.
    return new DeviceIdInfo();
  }
  
  /**
   * The first caller's context builds the instance; contexts passed later are ignored.
   */
  public static synchronized MidManager getInstance(Context paramContext)
  {
    synchronized (MidManager.class) {
      if (instance == null)
      {
        instance = new MidManager(paramContext);
        return instance;
      }
      return instance;
    }
  }
  
  public final DeviceIdInfo getMidInfo()
  {
    Object localObject = Integer.valueOf(4);
    localObject = new ArrayList(Arrays.asList(new Integer[] { Integer.valueOf(1), Integer.valueOf(2), (Integer)localObject }));
    return loadFromStorages((List)localObject);
  }

  public final void updateMid(String paramString)
  {
    DeviceIdInfo localDeviceIdInfo = getMidInfo();
    localDeviceIdInfo.mid = paramString;
    // Ids already accepted by MidUtil.a are kept; only rejected ones are regenerated from the app
    // context.
    if (!MidUtil.a(localDeviceIdInfo.primaryId)) {
      localDeviceIdInfo.primaryId = MidUtil.a(appContext);
    }
    if (!MidUtil.a(localDeviceIdInfo.secondaryId)) {
      localDeviceIdInfo.secondaryId = MidUtil.b(appContext);
    }
    localDeviceIdInfo.timestamp = System.currentTimeMillis();
    // Saves follow HashMap iteration, so the order of the three writes is not defined.
    Iterator localIterator = storages.entrySet().iterator();
    while (localIterator.hasNext()) {
      ((MidStorage)((Map.Entry)localIterator.next()).getValue()).save(localDeviceIdInfo);
    }
  }
}
