/*
 * Sets up crash reporting once per process and records a user id afterwards. Init checks its
 * arguments, stores the application context as the initialized flag, and copies strategy values
 * into the ao instance with strings capped at 100 characters. It then builds bb, au and e_2
 * objects from the same context and calls a() on the last. The user id method throws b_2 until
 * init has run.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.proguard.an;
import com.tencent.bugly.proguard.ao;
import com.tencent.bugly.proguard.as;
import com.tencent.bugly.proguard.au;
import com.tencent.bugly.proguard.bb;
import com.tencent.bugly.proguard.bg;
import com.tencent.bugly.proguard.bi;
import com.tencent.bugly.proguard.bj;
import com.tencent.bugly.proguard.e_2;

public class CrashReport
{
  /**
   * Application context saved by init; non-null marks the reporter as initialized, and a(String)
   * refuses to run while it is null.
   */
  private static Context a;
  
  /**
   * Only the first call does any work; later calls return at once even with different arguments.
   * Context and app ID must be non-null or b_2 is thrown, while a null strategy skips every
   * strategy-based step and takes the default delay path.
   */
  public static synchronized void a(Context paramContext, String paramString, boolean paramBoolean, CrashReport$UserStrategy paramUserStrategy)
  {
    synchronized (CrashReport.class)
    {
      if (a != null)
      {
        bi.b("already inited ! nothing to do !", new Object[0]);
        return;
      }
      bi.a("crash report start to init!", new Object[0]);
      if (paramContext == null) {
        throw new b_2("init arg 'appContext' should not be null!");
      }
      if (paramString == null) {
        throw new b_2("init arg 'crashReportAppID' should not be null!");
      }
      // The application context is kept instead of the caller's, so an Activity passed in is not
      // held by the static field.
      paramContext = paramContext.getApplicationContext();
      a = paramContext;
      if (paramBoolean)
      {
        bi.a(new bj());
        bi.b("'isDebug' is true , so running in debug model , close it when you release!", new Object[0]);
      }
      Object localObject1 = ao.a(paramContext);
      ((ao)localObject1).a(paramString);
      bi.a("setted APPID:%s", new Object[] { paramString });
      Object localObject2;
      if (paramUserStrategy != null)
      {
        localObject2 = paramUserStrategy.a;
        paramString = (String)localObject2;
        // A null or empty version leaves ao untouched; anything over 100 chars keeps only its
        // first 100, so a 130-char string loses its last 30.
        if (!TextUtils.isEmpty((CharSequence)localObject2))
        {
          paramString = (String)localObject2;
          if (((String)localObject2).length() > 100)
          {
            paramString = ((String)localObject2).substring(0, 100);
            bi.b("appVersion %s length is over limit %d substring to %s", new Object[] { localObject2, Integer.valueOf(100), paramString });
          }
          ((ao)localObject1).b(paramString);
          bi.a("setted APPVERSION:%s", new Object[] { paramUserStrategy.a });
        }
        localObject2 = paramUserStrategy.b;
        paramString = (String)localObject2;
        // Same null, empty and 100-char rule as the version above.
        if (!TextUtils.isEmpty((CharSequence)localObject2))
        {
          paramString = (String)localObject2;
          if (((String)localObject2).length() > 100)
          {
            paramString = ((String)localObject2).substring(0, 100);
            bi.b("appChannel %s length is over limit %d substring to %s", new Object[] { localObject2, Integer.valueOf(100), paramString });
          }
          ((ao)localObject1).f(paramString);
          bi.a("setted APPCHANNEL:%s", new Object[] { paramUserStrategy.b });
        }
        paramString = paramUserStrategy.d;
        // The library path is passed on untrimmed, and only when non-empty.
        if (!TextUtils.isEmpty(paramString))
        {
          ((ao)localObject1).g(paramString);
          bi.a("setted libBugly.so file path :%s", new Object[] { paramString });
        }
        paramString = paramUserStrategy.e;
        // Unlike the fields above, this one is checked only for null, so an empty string is still
        // applied.
        if (paramString != null)
        {
          localObject2 = paramString;
          if (paramString.length() > 100)
          {
            localObject2 = paramString.substring(0, 100);
            bi.b("deviceId %s length is over limit %d substring to %s", new Object[] { paramString, Integer.valueOf(100), localObject2 });
          }
          ((ao)localObject1).d((String)localObject2);
          bi.a("setted deviceId :%s", new Object[] { localObject2 });
        }
      }
      bg localbg = bg.a();
      localObject2 = an.a(paramContext);
      bb localbb = bb.a(paramContext, localbg, (ao)localObject1, (an)localObject2);
      au localau = au.a(paramContext, (ao)localObject1, new as(), an.a(paramContext), localbb, localbg);
      // A positive delay from the strategy goes to au.a; zero, a negative value or no strategy
      // falls back to au.e().
      if ((paramUserStrategy != null) && (paramUserStrategy.c > 0L))
      {
        localau.a(paramUserStrategy.c);
        bi.a("setted APP_REPORT_DELAY %d", new Object[] { Long.valueOf(paramUserStrategy.c) });
      }
      else
      {
        localau.e();
      }
      a_2 localCallback = null;
      // The callback is forwarded only when set; otherwise e_2.a receives null.
      if ((paramUserStrategy != null) && (paramUserStrategy.a() != null))
      {
        localCallback = paramUserStrategy.a();
        bi.a("setted CrashHanldeCallback", new Object[0]);
      }
      // Every collaborator built above, plus the debug flag, is handed to e_2.a, and a() on its
      // result is the last step of init.
      e_2.a(paramContext, (an)localObject2, localau, localbb, (ao)localObject1, localbg, paramBoolean, localCallback).a();
      bi.a("crash report inited!", new Object[0]);
    }
  }
  
  /**
   * Throws b_2 before init. A null id is passed on unchanged, and an id over 100 chars is cut to
   * its first 100 before ao.c receives it; au.a().f() runs afterwards.
   */
  public static synchronized void a(String paramString)
  {
    synchronized (CrashReport.class)
    {
      if (a == null) {
        throw new b_2("Report has not been initialed! pls to call method 'initCrashReport' first!");
      }
      if ((paramString != null) && (paramString.length() > 100))
      {
        String paramString1 = paramString.substring(0, 100);
        bi.b("userId %s length is over limit %d substring to %s", new Object[] { paramString, Integer.valueOf(100), paramString1 });
        paramString = paramString1;
      }
      ao.a(a).c(paramString);
      bi.a("UserId setted to %s", new Object[] { paramString });
      au.a().f();
    }
  }
}
