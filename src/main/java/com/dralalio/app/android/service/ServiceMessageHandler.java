/*
 * Turns numbered service messages into toasts on the thread this handler belongs to. Message 1
 * shows the cache-cleared toast and then sends the clear-cache broadcast. Message 3 shows the
 * SD-card download error. Messages 2, 4 and 5 show an empty toast, and any other number is
 * ignored.
 */
package com.dralalio.app.android.service;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * Created with no Looper argument, it binds to the constructing thread's looper, so that thread
 * must have one.
 */
class ServiceMessageHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
            case 1:
                ImageLoadUtils.showToast("清理缓存成功");
                // The broadcast follows the toast so listeners learn the cache was cleared only
                // after the success path.
                BroadcastSender.sendClearCacheBroadcast();
                break;
            case 2:
                ImageLoadUtils.showToast("");
                break;
            case 3:
                ImageLoadUtils.showToast("无法下载安装文件，请检查SD卡是否挂载");
                break;
            case 4:
                ImageLoadUtils.showToast("");
                break;
            case 5:
                ImageLoadUtils.showToast("");
                break;
            default:
                break;
        }
    }
}
