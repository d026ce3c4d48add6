/*
 * Sends a mini-program link built from title, content, image URL, page URL and mini-program path
 * through the manager. The handler gets message 1 before the send and message 2 with the Boolean
 * result after it.
 */
package com.dralalio.app.android.utils;

class WeixinSendExtRunnable implements Runnable
{
    final WeixinShareManager manager;
    final String content;
    final boolean flag;
    final String imageUrl;
    final String miniProgramPath;
    final int scene;
    final String title;
    final String url;

    WeixinSendExtRunnable(WeixinShareManager weixinsharemanager, String s, String s1, String s2, String s3, String s4, int i, boolean flag)
    {
        manager = weixinsharemanager;
        title = s;
        content = s1;
        imageUrl = s2;
        url = s3;
        miniProgramPath = s4;
        scene = i;
        this.flag = flag;
    }

    @Override
    public void run()
    {
        // Posting 1 before the send lets the handler show loading while the send runs; message 2
        // then hides it and shows a toast on failure.
        manager.handler.sendEmptyMessage(1);
        boolean sent = manager.sendMiniProgramLink(title, content, imageUrl, url, miniProgramPath, scene, flag);
        manager.handler.sendMessage(manager.handler.obtainMessage(2, Boolean.valueOf(sent)));
    }
}
