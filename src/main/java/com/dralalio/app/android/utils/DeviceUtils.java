/*
 * Reports whether the device manufacturer string contains the uppercase text HUAWEI; the match is
 * case-sensitive, and an empty value gives false.
 */
package com.dralalio.app.android.utils;

import android.os.Build;
import android.text.TextUtils;

public class DeviceUtils {


    /**
     * 是否为华为设备
     */
    public static boolean isHuaweiDevice() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer) && manufacturer.contains("HUAWEI")) {
            return true;
        }
        return false;
    }
}
