/*
 * Runs on the looper given at construction and reacts to the Weixin send runnables. Message 1
 * shows loading. Message 2 carries a Boolean send result, shows a toast when the result is not
 * true, and hides loading. The manager is held through a WeakReference, so queued messages do not
 * keep it alive, and they are ignored once it has been collected.
 */
package com.dralalio.app.android.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class WeixinHandler extends Handler
{
    private final WeakReference<WeixinShareManager> helperRef;

    WeixinHandler(Looper looper, WeixinShareManager weixinsharemanager)
    {
        super(looper);
        helperRef = new WeakReference<>(weixinsharemanager);
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        WeixinShareManager weixinsharemanager = helperRef.get();
        if(weixinsharemanager != null)
            switch(message.what)
            {
            default:
                break;

            case 1:
                // The null and isFinishing checks keep loading from being shown or hidden on a
                // screen that is absent or already closing.
                if(weixinsharemanager.activity != null && !weixinsharemanager.activity.isFinishing())
                    weixinsharemanager.activity.showLoading();
                break;

            case 2:
                boolean flag;
                // A null obj or Boolean.FALSE counts as failure; every runnable here posts a
                // Boolean, and any other type would throw ClassCastException.
                if(message.obj != null && ((Boolean)message.obj).booleanValue())
                    flag = true;
                else
                    flag = false;
                if(!flag)
                    ImageLoadUtils.showToast("\u60A8\u6CA1\u6709\u5B89\u88C5\u5FAE\u4FE1~");
                if(weixinsharemanager.activity != null && !weixinsharemanager.activity.isFinishing())
                    weixinsharemanager.activity.hideLoading();
                break;
            }
    }
}
