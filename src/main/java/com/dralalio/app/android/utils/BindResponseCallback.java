/*
 * Receives the user-info reply that BindRunnable requested. Failures only hide the loading
 * indicator. A success is handed to BindSuccessRunnable through runOnUiThread, because that
 * runnable drives the activity.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class BindResponseCallback extends JsonResponseHandler
{

    final BindRunnable runnable;

    BindResponseCallback(BindRunnable bindrunnable)
    {
        runnable = bindrunnable;
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        runnable.activity.hideLoading();
    }

    @Override
    public void onNetworkError(NetworkErrorException networkerrorexception)
    {
        runnable.activity.hideLoading();
    }

    @Override
    public void onSuccess(JSONObject jsonobject)
    {
        runnable.activity.runOnUiThread(new BindSuccessRunnable(this, jsonobject));
    }
}
