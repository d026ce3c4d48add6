/*
 * Unchecked exception CrashReport throws for null init arguments or use before init.
 */
package com.tencent.bugly.crashreport;

public class b_2
  extends RuntimeException
{
  public b_2(String paramString)
  {
    super(paramString);
  }
}
