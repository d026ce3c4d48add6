/*
 * Holds the app's storage paths and server addresses as static strings and wraps one
 * SharedPreferences file behind typed get and put methods. The paths and URLs are built once when
 * the class loads, each from the one before it, so a later change to a base value does not reach
 * the strings derived from it. refreshDirs recomputes only the directory strings. Every accessor
 * treats a null or empty key as no key: writes are skipped and reads return a fixed default.
 */
package com.dralalio.app.android;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dralalio.app.android.utils.AppConfig;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.common.util.StringUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * All state is static; the instance from getInstance only gives the preference accessors an object
 * to be called on.
 */
public class AppSettings {

    /**
     * SharedPreferences操作类
     */
    public static SharedPreferences prefs;

    /**
     * 根目录
     */
    public static String rootDir = FileUtils.getStorageDirectory().getAbsolutePath();

    /**
     * cyzs目录
     */
    public static String cyzsDir = rootDir + "/cyzs/";

    /**
     * 图片目录
     */
    public static String imagesDir = cyzsDir + "images/";

    /**
     * 穿衣助手目录
     */
    public static String assistantDir = cyzsDir + "穿衣助手/";


    /**
     * 缓存目录
     */
    public static String cacheDir = cyzsDir + "cache/";

    /**
     * 日志目录
     */
    public static String logsDir = cyzsDir + "logs/";

    /**
     * 文件目录
     */
    public static String filesDir = cyzsDir + "files/";

    /**
     * host地址
     */
    public static String hostUrl = AppConfig.getCacheWebUrl();

    /**
     * api的地址
     */
    public static String apiBaseUrl = AppConfig.getApiBaseUrl();

    /**
     * 备份host地址
     */
    public static String backupHostUrl = AppConfig.getApiHttpsUrl();

    /**
     * 备份api的地址
     */
    public static String backupApiBaseUrl = AppConfig.getApiImgUrl();

    /**
     * 图片服务图片后缀地址
     */
    public static String imageSuffix = "?imageMogr2/auto-orient/";

    /**
     * API地址
     */
    public static String apiUrl = apiBaseUrl + "api.php";

    /**
     * shopping地址
     */
    public static String shoppingUrl = apiBaseUrl + "shopping.php";

    /**
     * 备份API地址
     */
    public static String backupApiUrl = backupHostUrl + "api.php";

    /**
     * 备份shopping地址
     */
    public static String backupShoppingUrl = backupHostUrl + "shopping.php";

    /**
     * 创建app登录地址
     */
    public static String oauthLoginUrl = apiUrl + "?method=user.oAuthLogin&platform=";

    /**
     * 创建app授权web地址
     */
    public static String oauthGoUrl = apiUrl + "?method=user.goOAuth&platform=";

    /**
     * 格子套装教程地址
     */
    public static final String tilingSuitTutorialUrl = apiBaseUrl + "/sp/tilingsuit/tutorial.html";

    /**
     * 真实搭配 教程地址
     */
    public static final String realSuitTutorialUrl = apiBaseUrl + "sp/realsuit/tutorial.html";

    /**
     * 商家帮助页
     */
    public static final String businessHelpUrl = apiBaseUrl + "/index.php?method=helperPage.businessHelp";

    /**
     * 应用Icons
     */
    /**
     * Banner images of the login screen; one is picked at random.
     */
    public static final int[] BANNER_IMAGES = new int[]{R.drawable.login_banner};

    public static final int[] appIcons = new int[]{R.drawable.p_ic_launcher, R.drawable.p_ic_launcher_round, R.drawable.pfile_ic_launcher};

    /**
     * 配置文件名
     */
    public static String prefsName = "cyzs_config";

    private static AppSettings instance = null;

    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    /**
     * 刷新各个目录
     */
    public static void refreshDirs() {
        // Rebuilds the directory chain from the current storage root, using a different folder
        // name than the class-load values. The URL fields are left as they are.
        rootDir = FileUtils.getStorageDirectory().getAbsolutePath();
        cyzsDir = rootDir + "/icy/";
        imagesDir = cyzsDir + "images/";
        assistantDir = cyzsDir + "icy/";
        cacheDir = cyzsDir + "cache/";
        logsDir = cyzsDir + "logs/";
        filesDir = cyzsDir + "files/";
    }

    /**
     * 获取SharedPreferences
     */
    private static SharedPreferences getPrefs() {
        // The file is opened once and cached in prefs, which requires AppContext.baseContext to be
        // set by the first access. prefsName is set to the same name first, so an earlier change
        // to prefsName cannot point this at another file.
        if (prefs == null) {
            prefsName = "cyzs_config";
            prefs = AppContext.baseContext.getSharedPreferences(prefsName, android.content.Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public void remove(String key) {
        if (!TextUtils.isEmpty(key)) {
            // apply() updates the in-memory values at once and writes to disk in the background;
            // every put method here uses it.
            getPrefs().edit().remove(key).apply();
        }
    }

    public void putString(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            getPrefs().edit().putString(key, value).apply();
        }
    }

    public void putBoolean(String key, boolean value) {
        if (!TextUtils.isEmpty(key)) {
            getPrefs().edit().putBoolean(key, value).apply();
        }
    }

    public void putInt(String key, int value) {
        if (!TextUtils.isEmpty(key)) {
            getPrefs().edit().putInt(key, value).apply();
        }
    }

    public void putLong(String key, long value) {
        if (!TextUtils.isEmpty(key)) {
            getPrefs().edit().putLong(key, value).apply();
        }
    }

    public void putStringArray(String key, String[] value) {
        if (!TextUtils.isEmpty(key)) {
            // Arrays.toString wraps the elements in brackets and joins them with ", ", and the
            // substring strips the brackets. For example, {"a", "b"} becomes "[a, b]" and is
            // stored as "a, b", and an empty array is stored as "".
            String str = Arrays.toString(value);
            putString(key, str.substring(1, str.length() - 1));
        }
    }

    public void putStringSet(String key, Set<String> values) {
        if (!TextUtils.isEmpty(key)) {
            getPrefs().edit().putStringSet(key, values).apply();
        }
    }

    public Set<String> getStringSet(String key) {
        // An empty key, or a key never written, gives a new empty set.
        return TextUtils.isEmpty(key) ? new HashSet<String>() : getPrefs().getStringSet(key, new HashSet<String>());
    }

    public String getString(String key) {
        return getStringWithDefault(key, "");
    }

    public String getStringWithDefault(String key, String Default) {
        // An empty key gives an empty string rather than Default, while a key that is missing from
        // the file gives Default.
        return TextUtils.isEmpty(key) ? "" : getPrefs().getString(key, Default);
    }

    public String[] getStringArray(String key) {
        // Reads the comma-joined string written by putStringArray and splits it again. An empty
        // key returns null rather than an array.
        return TextUtils.isEmpty(key) ? null : StringUtils.splitByComma(getString(key));
    }

    public boolean getBoolean(String key) {
        return getBooleanWithDefault(key, false);
    }

    public boolean getBooleanWithDefault(String key, boolean Default) {
        return TextUtils.isEmpty(key) ? Default : getPrefs().getBoolean(key, Default);
    }

    public int getInt(String key) {
        // An empty key and a missing key both read as 0, as in getLong below.
        return TextUtils.isEmpty(key) ? 0 : getPrefs().getInt(key, 0);
    }

    public int getIntWithDefault(String key, int Default) {
        return TextUtils.isEmpty(key) ? Default : getPrefs().getInt(key, Default);
    }

    public long getLong(String key) {
        return TextUtils.isEmpty(key) ? 0 : getPrefs().getLong(key, 0);
    }
}
