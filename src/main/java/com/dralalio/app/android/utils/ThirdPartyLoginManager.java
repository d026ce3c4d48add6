package com.dralalio.app.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether third-party sign-in (WeChat, QQ, Weibo) can be offered: it can when one of those
 * apps is installed on the device.
 */
public class ThirdPartyLoginManager {
    private static final String[] SIGN_IN_PACKAGES = {"com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo"};
    private static final ThirdPartyLoginManager INSTANCE = new ThirdPartyLoginManager();

    public static ThirdPartyLoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isSupported(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : SIGN_IN_PACKAGES) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed; try the next one
            }
        }
        return false;
    }
}
