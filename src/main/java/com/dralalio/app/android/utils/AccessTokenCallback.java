/*
 * Handles the server reply to a login made with a third-party access token. Each failure path logs
 * the cause and hides the loading indicator on the helper's activity. A successful reply has its
 * "data" object unpacked into an AuthCallbackData, which goes to LoginHelper.handleAuthCallback
 * along with the helper's login type, source type, callback and force-login flag.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class AccessTokenCallback extends JsonResponseHandler
{

    final LoginHelper helper;

    AccessTokenCallback(LoginHelper loginhelper)
    {
        helper = loginhelper;
    }

    @Override
    public void onApiError(ControllerException controllerexception)
    {
        LogUtil.debug((new StringBuilder()).append("initByAccessToken error, e = ").append(controllerexception.getMessage()).toString());
        helper.activity.hideLoading();
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        LogUtil.debug((new StringBuilder()).append("initByAccessToken error, reqCode = ").append(s).toString());
        helper.activity.hideLoading();
    }

    @Override
    public void onNetworkError(NetworkErrorException networkerrorexception)
    {
        LogUtil.debug((new StringBuilder()).append("initByAccessToken error, e = ").append(networkerrorexception.getMessage()).toString());
        helper.activity.hideLoading();
    }

    @Override
    public void onSuccess(JSONObject jsonobject)
    {
        // Only a non-null reply is read; with null, no branch below runs and the loading indicator
        // is left as it is.
        if(jsonobject != null)
        {
            try
            {
                JSONObject data = jsonobject.getJSONObject("data");
                int i = data.optInt("result");
                String s = data.optString("userId");
                String s1 = data.optString("session");
                String s2 = data.optString("originUserId");
                String s3 = data.optString("originSessionId");
                // Stores the static LoginHelper.checkSession before handleAuthCallback runs, so
                // code reached from that call sees this reply's value; a missing key gives false
                // through optBoolean.
                LoginHelper.checkSession = data.optBoolean("hadPhoneNumber");
                // The constructor takes the origin user id and origin session first, then user id,
                // session and the result code.
                LoginHelper.handleAuthCallback(helper.activity, new AuthCallbackData(s2, s3, s, s1, i, helper.loginType, helper.sourceType), helper.callback, helper.forceLogin);
            }
            catch(JSONException jsonexception)
            {
                // A reply without a "data" object lands here: the trace is printed, and neither
                // the auth callback nor hideLoading runs.
                jsonexception.printStackTrace();
            }
        }
    }
}
