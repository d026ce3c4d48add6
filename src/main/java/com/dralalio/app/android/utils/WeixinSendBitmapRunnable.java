/*
 * Sends a bitmap with title and content through manager.sendImage and reports the Boolean result
 * as message 2 to the manager's handler. No loading message is posted before the send.
 */
package com.dralalio.app.android.utils;

import android.graphics.Bitmap;

class WeixinSendBitmapRunnable implements Runnable
{
    final WeixinShareManager manager;
    final Bitmap bitmap;
    final boolean flag;
    final int scene;
    final String title;

    WeixinSendBitmapRunnable(WeixinShareManager weixinsharemanager, Bitmap bitmap, String s, String s1, int i, boolean flag)
    {
        manager = weixinsharemanager;
        this.bitmap = bitmap;
        title = s;
        content = s1;
        scene = i;
        this.flag = flag;
    }

    /**
     * Assigned in the constructor like the other final fields; declaring it after the constructor
     * changes nothing.
     */
    final String content;

    @Override
    public void run()
    {
        boolean sent = manager.sendImage(bitmap, title, content, scene, flag);
        manager.handler.sendMessage(manager.handler.obtainMessage(2, Boolean.valueOf(sent)));
    }
}
