package com.dralalio.videoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state helpers.
 */
public class NetworkUtils {

    /**
     * The ConnectivityManager type of the active network (TYPE_WIFI, TYPE_MOBILE…), or -1 when
     * there is no connected network.
     */
    public static int getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }

    public static boolean isWifiConnected(Context context) {
        return getNetWorkType(context) == ConnectivityManager.TYPE_WIFI;
    }
}
