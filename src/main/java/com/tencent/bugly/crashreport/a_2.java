/*
 * Callback type whose method returns null for every input.
 */
package com.tencent.bugly.crashreport;

import java.util.Map;

public class a_2
{
  public synchronized Map<String, String> a(int paramInt, String paramString1, String paramString2, String paramString3)
  {
    return null;
  }
}
