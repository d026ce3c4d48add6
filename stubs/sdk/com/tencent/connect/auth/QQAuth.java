// Stand-in for the Tencent Open (QQ) SDK class com.tencent.connect.auth.QQAuth (app id holder).
package com.tencent.connect.auth;

import android.content.Context;

/** Holds the QQ app id. */
public class QQAuth {
    private final String appId;

    private QQAuth(String appId) {
        this.appId = appId;
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth(appId);
    }

    public String getAppId() {
        return appId;
    }
}
