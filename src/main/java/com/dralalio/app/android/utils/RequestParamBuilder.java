/*
 * Adds the shared API fields to the caller's map in place: method, a version chosen by RequestType
 * and deviceType. Unless the method matches the no-session list it also adds session, userId and
 * fromPageId, first copying the session and user id from AppSettings into AppContext when those
 * are empty. The map is emitted through an Observable, and missing network or missing login data
 * produce an error instead.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.controller.ControllerException;

import java.util.Map;

public class RequestParamBuilder {

    // 不需要session的api集合
    private static String[] noSessionMethods = new String[] { "preLoginInit", "register", "login", "checkEmail", "checkNickname", "sendPasswordToEmail", "start",
            "getValidateCode", "resetPassword" };

    /**
     * Fills initParams in place and returns it; failures are returned through rx.Observable.error with an
     * exception instead of the map.
     */
    public static rx.Observable<Map<String, String>> buildRequestParams(Map<String, String> initParams, String method, RequestType type) {
        if (!AppContext.isNetworkConnected()) {
            // Returned before any change, so the map is left untouched.
            return rx.Observable.error(new NetworkErrorException());
        }

        // These puts replace any values the caller already set for the same keys.
        initParams.put("method", method);
        initParams.put("version", getApiVersion(type));
        initParams.put("deviceType", "2");

        for (String noSessionMethod : noSessionMethods) {
            if (method.toLowerCase().contains(noSessionMethod.toLowerCase())) {
                LogUtil.debug("http request without session => " + getBaseUrl(type) + "?" + initParams.toString());
                return rx.Observable.just(initParams);
            }
        }

        if (TextUtils.isEmpty(AppContext.session)) {
            // The value is kept in AppContext, so later calls skip reading AppSettings.
            AppContext.session = AppSettings.getInstance().getString("current_session");
        }
        if (TextUtils.isEmpty(AppContext.userId)) {
            AppContext.userId = AppSettings.getInstance().getString("current_user_id");
        }
        LogUtil.debug("request initParam get CURRENT_SESSION = " + (TextUtils.isEmpty(AppContext.session) ? "" : "***")
                + ", userId = " + AppContext.userId);

        // 如果session和userId没获取到
        if (TextUtils.isEmpty(AppContext.session) || TextUtils.isEmpty(AppContext.userId)) {
            // By this point method, version and deviceType are already in the caller's map.
            return rx.Observable.error(new ControllerException());
        }

        if (!AppContext.session.equals("")) {
            initParams.put("session", AppContext.session);
        }
        if (!AppContext.userId.equals("")) {
            initParams.put("userId", AppContext.userId);
        }

        initParams.put("fromPageId", String.valueOf(AppContext.fromPageId));

        return rx.Observable.just(initParams);
    }

    /**
     * SHOPPING uses "1.9", and DEFAULT, FORUM and SMARTY all use "11.13".
     */
    private static String getApiVersion(RequestType type) {
        switch (type) {
            case SHOPPING:
                return "1.9";
            default:
                return "11.13";
        }
    }

    /**
     * Used only to build the no-session log line.
     */
    private static String getBaseUrl(RequestType type) {
        switch (type) {
            case SHOPPING:
                return AppSettings.shoppingUrl;
            default:
                return AppSettings.apiUrl;
        }
    }

}
