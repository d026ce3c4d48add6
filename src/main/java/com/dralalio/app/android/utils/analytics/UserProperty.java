package com.dralalio.app.android.utils.analytics;

/**
 * 用户属性，用于setUserProperty
 */
public enum UserProperty {
    /**
     * Each value maps to one GrowingIO call in Analytics.setUserProperty.
     */
    USER_ID,  //用户userID
    USER_NAME,//用户名
    NOTIFICATION_ON  //推送是否开启
}
