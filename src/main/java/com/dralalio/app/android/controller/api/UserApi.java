/*
 * Single-instance wrapper for user.* requests. createSecondaryApiService creates the UserApi once,
 * and getBirthdayBanner sends an empty map as user.getBirthdayBanner through that instance's
 * requestDefault.
 */
package com.dralalio.app.android.controller.api;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;

/**
 * 用户接口
 */
public class UserApi extends RequestManager {
    /**
     * getBirthdayBanner calls through instance, so createSecondaryApiService must have run first.
     */
    public static UserApi instance;
    private static String prefix = "user.";

    /**
     * Returns the existing instance when one is already set, so repeated calls share the one
     * UserApi.
     */
    public static UserApi createSecondaryApiService() {
        if (instance == null) {
            instance = new UserApi();
        }
        return instance;
    }

    /**
     * 获取生日特权 bannel信息
     * */
    public Observable getBirthdayBanner(Class cls){
        HashMap params = new HashMap();
         return instance.requestDefault(params, prefix + "getBirthdayBanner", cls);
    }

}
