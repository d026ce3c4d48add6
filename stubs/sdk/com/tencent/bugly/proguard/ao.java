// Stand-in for an internal of the Tencent Bugly crash SDK (vendor-obfuscated com.tencent.bugly.proguard.ao: its app-info holder), called by the first commit's copy of CrashReport.
package com.tencent.bugly.proguard;

import android.content.Context;
import android.content.pm.PackageInfo;

/** App information Bugly reports with: ids, version, channel. */
public final class ao {
    private static ao instance;

    private String appId;
    private String appVersion;
    private String appChannel;
    private String libPath;
    private String deviceId;
    private String userId;

    private ao(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (Exception e) {
            appVersion = null;
        }
    }

    public static synchronized ao a(Context context) {
        if (instance == null) {
            instance = new ao(context);
        }
        return instance;
    }

    public void a(String appId) {
        this.appId = appId;
    }

    public void b(String appVersion) {
        this.appVersion = appVersion;
    }

    public void c(String userId) {
        this.userId = userId;
    }

    public void d(String deviceId) {
        this.deviceId = deviceId;
    }

    public void f(String appChannel) {
        this.appChannel = appChannel;
    }

    public void g(String libPath) {
        this.libPath = libPath;
    }

    /** App version. */
    public String e() {
        return appVersion;
    }

    /** App channel. */
    public String y() {
        return appChannel;
    }
}
