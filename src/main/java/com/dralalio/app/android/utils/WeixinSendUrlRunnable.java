/*
 * Sends a plain web link with title and content through manager.sendWebLink and posts message 2
 * with the Boolean result. No message 1 is posted, so loading is not shown for this send.
 */
package com.dralalio.app.android.utils;

class WeixinSendUrlRunnable implements Runnable
{
    final WeixinShareManager manager;
    final String content;
    final boolean flag;
    final int scene;
    final String title;
    final String url;

    WeixinSendUrlRunnable(WeixinShareManager weixinsharemanager, String s, String s1, String s2, int i, boolean flag)
    {
        manager = weixinsharemanager;
        title = s;
        content = s1;
        url = s2;
        scene = i;
        this.flag = flag;
    }

    @Override
    public void run()
    {
        boolean sent = manager.sendWebLink(title, content, url, scene, flag);
        manager.handler.sendMessage(manager.handler.obtainMessage(2, Boolean.valueOf(sent)));
    }
}
