/*
 * Static, mutable build and patch settings. patchEnabled starts false, and the version and channel
 * values are literals set in this class.
 */
package com.dralalio.app.android.utils.tinker;

/**
 * tinker配置项
 */
public class TinkerConfig {
    public static boolean patchEnabled = false;
    //本个包的版本名称
    public static String versionName = "11.19.0";
    //本个包的版本code号
    public static int versionCode = 184;
    //安装包的描述
    public static String baseApkNote = "I am the base apk";
    //补丁的版本
    public static String patchVersion = "1.0";
    //补丁适用的渠道号
    public static String channelFilter = "all";
}
