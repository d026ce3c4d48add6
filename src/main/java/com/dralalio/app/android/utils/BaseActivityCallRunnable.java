/*
 * Posted as a task that calls showLoading on the held context, which must be a BaseActivity or run
 * throws ClassCastException.
 */
package com.dralalio.app.android.utils;

import android.content.Context;

import com.dralalio.app.android.ui.base.activity.BaseActivity;

final class BaseActivityCallRunnable implements Runnable
{

    final Context context;

    BaseActivityCallRunnable(Context context1)
    {
        context = context1;
    }

    @Override
    public void run()
    {
        ((BaseActivity)context).showLoading();
    }
}
