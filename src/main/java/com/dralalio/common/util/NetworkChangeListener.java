package com.dralalio.common.util;

/**
 * Notified by NetworkStateMonitor with the new type code when a refresh finds the code changed.
 */
public interface NetworkChangeListener {
    void onNetworkTypeChanged(int type);// 取值见 NetworkStateMonitor.getNetworkType
}
