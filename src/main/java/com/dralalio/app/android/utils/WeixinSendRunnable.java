/*
 * Sends a web link with a picture URL through manager.sendWebLinkWithPicUrl. It posts message 1 to
 * the manager's handler before the send and message 2 with the Boolean result afterwards, so
 * loading shows for the duration.
 */
package com.dralalio.app.android.utils;

class WeixinSendRunnable implements Runnable
{
    final WeixinShareManager manager;
    final String content;
    final boolean flag;
    final String imageUrl;
    final int scene;
    final String title;
    final String url;

    WeixinSendRunnable(WeixinShareManager weixinsharemanager, String s, String s1, String s2, String s3, int i, boolean flag)
    {
        manager = weixinsharemanager;
        title = s;
        content = s1;
        imageUrl = s2;
        url = s3;
        scene = i;
        this.flag = flag;
    }

    @Override
    public void run()
    {
        manager.handler.sendEmptyMessage(1);
        boolean sent = manager.sendWebLinkWithPicUrl(title, content, imageUrl, url, scene, flag);
        manager.handler.sendMessage(manager.handler.obtainMessage(2, Boolean.valueOf(sent)));
    }
}
