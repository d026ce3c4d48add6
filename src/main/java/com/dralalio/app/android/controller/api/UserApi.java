package com.dralalio.app.android.controller.api;

import com.dralalio.app.android.controller.RequestManager;

import rx.Observable;

import java.util.HashMap;

/**
 * 用户接口
 */
public class UserApi extends RequestManager {
    /**
     * getBirthdayBanner calls through instance4, so createSecondaryApiService must have run first.
     */
    public static UserApi instance4;
    private static String prefix = "user.";

    public static UserApi createSecondaryApiService() {
        if (instance4 == null) {
            instance4 = new UserApi();
        }
        return instance4;
    }

    /**
     * 获取生日特权 bannel信息
     * */
    public Observable getBirthdayBanner(Class cls){
        HashMap params = new HashMap();
         // No parameters are sent; the endpoint resolves to "user.getBirthdayBanner".
         return instance4.requestDefault(params, prefix + "getBirthdayBanner", cls);
    }

}
