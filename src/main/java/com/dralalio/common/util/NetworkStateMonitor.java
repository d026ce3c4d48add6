/*
 * Tracks the device's network type as a small integer code and notifies registered listeners when
 * a refresh finds it differs from the stored one. getNetworkType classifies the active connection,
 * and refreshNetworkType compares that against the type stored on the lazily created singleton.
 * The listener list is static and shared by all callers. Nothing here refreshes on its own;
 * changes are seen only when a caller invokes refreshNetworkType.
 */
package com.dralalio.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.LinkedList;
import java.util.List;

/**
 * 网络变化监听
 *
 */
public class NetworkStateMonitor {

    private NetworkStateMonitor() {

    }

    private static NetworkStateMonitor instance;
    private static List<NetworkChangeListener> listeners = new LinkedList<NetworkChangeListener>();

    private int networkType; // 网络类型

    /**
     * 获取单例
     */
    public static NetworkStateMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkStateMonitor();
        }
        return instance;
    }

    /**
     * 添加监听器
     */
    public static void addListener(NetworkChangeListener listener) {
        // Registering a listener already present, by equals, is ignored.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }


    /**
     * 删除监听器
     */
    public static void removeListener(NetworkChangeListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * 更新当前网络
     */
    public void refreshNetworkType(Context context) {
        int type = getNetworkType(context);
        // A stored 0 means no reading yet; the first refresh records the type and the following
        // comparison finds them equal, so nobody is notified.
        if (networkType == 0) {
            networkType = type;
        }
        if (networkType != type) {
            networkType = type;
            // Each listener gets the new code; e.g. moving from 1 to 4 calls
            // onNetworkTypeChanged(4) on each.
            for (int i = 0; i < listeners.size(); i++) {
                NetworkChangeListener listener = listeners.get(i);
                if (listener != null) {
                    listener.onNetworkTypeChanged(type);
                } else {
                    // A null entry is removed and the method returns, so listeners after it do not
                    // hear of this change.
                    listeners.remove(i);
                    return;
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            return connectivity.getActiveNetworkInfo();
        }

        return null;
    }

    /**
     * 网络类型
     *
     * @return -1=无网络, 1=WIFI, 2=2G, 3=3G, 4=4G, 5=其他
     */
    public static int getNetworkType(Context context) {
        // Starts at 3, which the second subtype group and the three named subtype names leave
        // unchanged. Result codes: -1 no available network, 1 Wi-Fi, 2 to 4 by mobile subtype
        // group, 5 other transports or unrecognized subtypes.
        int netType = 3;

        NetworkInfo info = getActiveNetworkInfo(context);
        if (info != null && info.isAvailable()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = 1;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Traced: subtype 1 gives 2, subtype 3 keeps 3, subtype 13 gives 4.
                switch (info.getSubtype()) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                case 16:
                    netType = 2;
                    break;

                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                case 17:
                    break;

                case 13:
                case 18:
                    netType = 4;
                    break;

                default:
                    // For unlisted subtypes, 3 is kept only when the subtype name matches one of
                    // these three names ignoring case; any other name gives 5.
                    String strTypeName = info.getSubtypeName();
                    if (!(strTypeName.equalsIgnoreCase("TD-SCDMA") || strTypeName.equalsIgnoreCase("WCDMA") || strTypeName.equalsIgnoreCase("CDMA2000"))) {
                        netType = 5;
                    }
                }
            } else {
                netType = 5;
            }
        } else {
            netType = -1;
        }

        return netType;
    }
}
