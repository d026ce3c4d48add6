/*
 * Builder-style settings object read by CrashReport's init; its constructor seeds two string
 * fields from the ao instance, and setters are synchronized and return this for chaining.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.bugly.proguard.ao;

public class CrashReport$UserStrategy
{
  String b;
  String a;
  private a_2 f;
  String e;
  long c;
  String d;
  
  public CrashReport$UserStrategy(Context paramContext)
  {
    ao localao = ao.a(paramContext.getApplicationContext());
    a = localao.e();
    b = localao.y();
    d = null;
    c = 0L;
  }
  
  /**
   * Returns the a_2 callback, which may be null; in that case init forwards no callback.
   */
  public synchronized a_2 a()
  {
    return f;
  }
  
  public synchronized CrashReport$UserStrategy b(String paramString)
  {
    b = paramString;
    return this;
  }
  
  public synchronized CrashReport$UserStrategy a(String paramString)
  {
    a = paramString;
    return this;
  }
  
  public synchronized CrashReport$UserStrategy a(long paramLong)
  {
    c = paramLong;
    return this;
  }
}
