/*
 * Sends a web link with a bitmap through the manager and posts message 2 with the Boolean result
 * to the manager's handler. It posts no message 1 first, so the handler hides loading afterwards
 * without having shown it for this send.
 */
package com.dralalio.app.android.utils;

import android.graphics.Bitmap;

class WeixinSendBitmapExtRunnable implements Runnable
{
    final WeixinShareManager manager;
    final Bitmap bitmap;
    final String content;
    final boolean flag;
    final int scene;
    final String title;
    final String url;

    WeixinSendBitmapExtRunnable(WeixinShareManager weixinsharemanager, String s, String s1, String s2, Bitmap bitmap, int i, boolean flag)
    {
        manager = weixinsharemanager;
        title = s;
        content = s1;
        url = s2;
        this.bitmap = bitmap;
        scene = i;
        this.flag = flag;
    }

    @Override
    public void run()
    {
        boolean sent = manager.sendWebLinkWithBitmap(title, content, url, bitmap, scene, flag);
        manager.handler.sendMessage(manager.handler.obtainMessage(2, Boolean.valueOf(sent)));
    }
}
