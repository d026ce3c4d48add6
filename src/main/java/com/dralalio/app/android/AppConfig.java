/*
 * Holds the app's storage paths and server URLs as statics built once when the class loads, and
 * wraps one private SharedPreferences file named cyzs_config behind typed get and put methods. The
 * URL fields are joined from host values that utils.AppConfig returns during static
 * initialization, so they keep the hosts of that moment. Every accessor first rejects a null or
 * empty key and then goes through getPrefs, which opens the file from AppContext.baseContext on
 * first use.
 */
package com.dralalio.app.android;

import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.dralalio.common.util.StringUtils;

import java.util.Arrays;

public class AppConfig
{
    /**
     * Evaluated once when the class loads; every directory constant below nests under this path,
     * e.g. imageDir is rootDir + "images/".
     */
    public static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cyzs/";
    public static final String imageDir = rootDir + "images/";
    public static final String secondaryDir = rootDir + "穿衣助手/";
    public static final String cacheDir = rootDir + "cache/";
    public static final String logDir = rootDir + "logs/";
    public static final String filesDir = rootDir + "files/";

    public static String deviceInfo = com.dralalio.app.android.utils.AppConfig.getCacheWebUrl();
    public static String serverHost = com.dralalio.app.android.utils.AppConfig.getApiBaseUrl();

    public static String backupServerHost = com.dralalio.app.android.utils.AppConfig.getApiHttpsUrl();

    public static String statHost = com.dralalio.app.android.utils.AppConfig.getApiImgUrl();

    public static String imageSuffix = "?imageMogr2/auto-orient/";

    /**
     * Built from serverHost during static init, so assigning serverHost later changes neither
     * apiUrl and shoppingUrl nor the OAuth URLs derived from apiUrl.
     */
    public static String apiUrl = serverHost + "api.php";

    public static String shoppingUrl = serverHost + "shopping.php";


    public static String backupApiUrl = backupServerHost + "api.php";

    public static String backupShoppingUrl = backupServerHost + "shopping.php";


    // 第三方登录
    public static String oauthLoginUrl = apiUrl + "?method=user.oAuthLogin&platform=";

    public static String oauthRegisterUrl = apiUrl + "?method=user.goOAuth&platform=";

    public static final String tilingTutorialUrl = serverHost + "/sp/tilingsuit/tutorial.html";

    public static final String realsuitTutorialUrl = serverHost + "sp/realsuit/tutorial.html";

    public static final String businessHelpUrl = serverHost + "/index.php?method=helperPage.businessHelp";


    private static AppConfig instance;

    public static AppConfig getInstance()
    {
        if (instance == null)
            instance = new AppConfig();
          return instance;
    }

    public static String prefsName = "cyzs_config";
    public static SharedPreferences prefs;

    /**
     * Needs AppContext.baseContext to be set before the first preference access.
     */
    private static SharedPreferences getPrefs()
    {
        if (prefs == null) {
            // Resets prefsName before opening, so a name assigned elsewhere before the first
            // access is not used.
            prefsName = "cyzs_config";
            prefs = AppContext.baseContext.getSharedPreferences(prefsName, android.content.Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public void putString(String key, String value)
    {
        if (!TextUtils.isEmpty(key)){
            // Null or empty keys are skipped without notice; apply() updates the in-memory prefs
            // at once and writes to disk in the background.
            getPrefs().edit().putString(key, value).apply();
        }
    }

    public String getStringOrDefault(String key , String defaultValue){
        if (!TextUtils.isEmpty(key)){
            return getPrefs().getString(key,defaultValue);
        }
        // For an empty key this returns "" rather than defaultValue, unlike the boolean and int
        // variants, which return their default.
        return "";
    }

    public String getString(String key)
    {
        return getStringOrDefault(key,"");
    }

    public void putBoolean(String key, boolean value)
    {
        if (!TextUtils.isEmpty(key)){
            getPrefs().edit().putBoolean(key, value).apply();
        }
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue){
        if (!TextUtils.isEmpty(key)){
            return getPrefs().getBoolean(key, defaultValue);
        }
        return defaultValue;
    }
    
    public boolean getBoolean(String key)
    {
       return  getBooleanOrDefault(key,false);
    }

    public void putInt(String key, int value)
    {
        if (!TextUtils.isEmpty(key)){
            getPrefs().edit().putInt(key, value).apply();
        }
    }

    public int getIntOrDefault(String key, int defaultValue){
        if (!TextUtils.isEmpty(key)){
            return getPrefs().getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public int getInt(String key)
    {
        // Gives the same result as getIntOrDefault(key, 0).
        if (!TextUtils.isEmpty(key)){
            return getPrefs().getInt(key, 0);
        }
        return 0;
    }


    public void putLong(String key, long value)
    {
       if (!TextUtils.isEmpty(key)){
           getPrefs().edit().putLong(key, value).apply();
       }
    }

    public long getLong(String key)
    {
        if (!TextUtils.isEmpty(key)){
            return getPrefs().getLong(key, 0);
        }
        return 0;
    }

    public void putStringArray(String key,String[] value){
        if (!TextUtils.isEmpty(key)){
            // For {"a", "b"}, Arrays.toString gives "[a, b]" and the substring drops the brackets,
            // so "a, b" is stored with a comma and a space between elements; an empty array stores
            // "".
            String array = Arrays.toString(value);
            String realArray = array.substring(1,array.length() - 1);
            getPrefs().edit().putString(key, realArray).apply();
        }
    }

    /**
     * An empty key gives null; a missing key passes "" to StringUtils.splitByComma.
     */
    public String[] getStringArray(String key){
        if (TextUtils.isEmpty(key)){
            return null;
        }
        return StringUtils.splitByComma(getPrefs().getString(key, ""));
    }

}
