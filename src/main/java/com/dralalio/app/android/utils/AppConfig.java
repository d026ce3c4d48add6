/*
 * Reads app settings from a bundled config.properties asset into one shared static Properties
 * table and returns typed values, each with a built-in default. Every getter first calls
 * loadConfig with the app-wide base context, so callers need no setup step. A load that throws
 * leaves the loaded flag false, so the next getter tries again. The three URL getters let a
 * non-empty stored custom server setting override both the file value and the default.
 * isAppRecommendOpen checks a remote online parameter before it falls back to the file.
 */
package com.dralalio.app.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.onlineconfig.OnlineConfigAgent;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {

    /**
     * Shared by all getters and empty until a load succeeds; while it is empty, each getter
     * returns its hard-coded default.
     */
    private static Properties properties = new Properties();

    /**
     * Read outside the lock as a fast path, and set true only after properties.load has returned.
     */
    public static boolean loaded = false;

    /**
     * Private monitor that only loadConfig uses, so the file load is done by one thread at a time.
     */
    private final static Object lock = new Object();


    public static void loadConfig(Context context) {
        // This check takes no lock, so once the file is loaded, later calls skip the lock
        // entirely.
        if (loaded) {
            return;
        }
        synchronized (lock) {
            // Checked again inside the lock because two threads may both pass the first check;
            // only the first one to get here loads the file.
            if (loaded) {
                return;
            }
            InputStream is = null;
            try {
                is = context.getAssets().open("config.properties");
                properties.load(is);
                // Set only after a complete load, so an IOException from open or load leaves the
                // flag false and a later call retries.
                loaded = true;
                LogUtil.debug("load config.properties successfully!");
            } catch (IOException ex) {
                LogUtil.error("load config.properties error!", ex);
            } finally {
                // is stays null when open itself threw, so close runs only on a stream that was
                // actually opened.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }


    }

    public static String getCacheWebUrl() {
        loadConfig(AppContext.baseContext);
        String url = "http://shop.example/m/page/blank_cache/";
        // A cache.web.url entry in the file wins over the default; an absent key keeps the
        // default.
        url = properties.getProperty("cache.web.url", url);
        return url;
    }

    public static String getApiBaseUrl() {
        loadConfig(AppContext.baseContext);
        String url = "http://api.shop.example/";
        url = properties.getProperty("api.base.url", url);
        // Priority, highest first: the stored customServerUrl setting, then api.base.url from the
        // file, then the default. An empty stored string counts as unset.
        String customServer = AppSettings.getInstance().getStringWithDefault("customServerUrl", "");
        if (!TextUtils.isEmpty(customServer)) {
            url = customServer;
        }
        return url;
    }


    /**
     * Like the other getters, this one calls loadConfig before reading the file value.
     */
    public static boolean isProduct() {
        loadConfig(AppContext.baseContext);
        // Only the exact text "true" gives true; an absent key or any other text, including
        // "TRUE", gives false.
        if (properties.getProperty("isProduct", "false").equals("true")) {
            return true;
        }
        return false;
    }

    public static String getApiHttpsUrl() {
        loadConfig(AppContext.baseContext);
        String url = "https://api.shop.example/";
        url = properties.getProperty("api.base.https.url", url);
        // Same override rule as getApiBaseUrl, here taken from the customSSLServerUrl setting.
        String customServer = AppSettings.getInstance().getStringWithDefault("customSSLServerUrl", "");
        if (!TextUtils.isEmpty(customServer)) {
            url = customServer;
        }
        return url;
    }

    public static String getApiImgUrl() {
        loadConfig(AppContext.baseContext);
        String url = "http://image.media.example/";
        url = properties.getProperty("api.img.url", url);
        // Same override rule as getApiBaseUrl, here taken from the customServerImageUrl setting.
        String customServer = AppSettings.getInstance().getStringWithDefault("customServerImageUrl", "");
        if (!TextUtils.isEmpty(customServer)) {
            url = customServer;
        }
        return url;
    }

    public static boolean isDebugOpen() {
        loadConfig(AppContext.baseContext);
        // Defaults to true when the key is absent, unlike isProduct; any value other than exactly
        // "true" turns it off.
        if (properties.getProperty("debug.open", "true").equals("true")) {
            return true;
        }
        return false;
    }

    public static String getSinaRedirectUrl() {
        loadConfig(AppContext.baseContext);
        return properties.getProperty("sina.sso.redirect.url", "http://auth.media.example/thirdparty");
    }

    public static String getSinaAppKey() {
        loadConfig(AppContext.baseContext);
        return properties.getProperty("sina.sso.appkey", "YOUR_SINA_APP_KEY");
    }


    public static String getUppayMode() {
        loadConfig(AppContext.baseContext);
        return properties.getProperty("uppay.tmode", "00");
    }

    /**
     * UM 在线参数控制 是否显示应用推荐
     */
    public static boolean isAppRecommendOpen() {
        loadConfig(AppContext.baseContext);
        // When both the remote close_channels text and the app channel are non-empty, the remote
        // text decides: the feature is off if the channel occurs anywhere in it as a substring, so
        // channel "abc" is matched by "xabcx". Otherwise the appRecommend.open file value decides,
        // and it defaults to true.
        String configParams = OnlineConfigAgent.getInstance().getConfigParams(AppContext.baseContext, "close_channels");
        if (!TextUtils.isEmpty(configParams) && !TextUtils.isEmpty(AppContext.channel)) {
            return !configParams.contains(AppContext.channel);
        }
        return properties.getProperty("appRecommend.open", "true").equals("true");
    }

    public static String getEnv() {
        loadConfig(AppContext.baseContext);
        return properties.getProperty("env", "apitest");

    }


}
