/*
 * Runs on the thread started by ClientObserver. It asks the client for the next delay, sleeps that
 * many seconds, then starts run() again on a new thread if the service still reports its client
 * stopped. An interrupt during the sleep, as sent by onDestroy, ends the task without restarting.
 * The same PushClient can be rerun because run() begins with closeSocket and only proceeds from
 * STOPPED.
 */
package com.dralalio.app.android.im.go;

import com.dralalio.app.android.utils.LogUtil;

class ReconnectTask implements Runnable{
    final ClientObserver observer;
    ReconnectTask (ClientObserver observer) {
        this.observer = observer;
    }
    @Override
    public void run() {
        if (observer.service.client != null) {
            // Falls back to one second if the delay cannot be computed.
            int fini = 1;
            try {
                fini = observer.service.client.nextReconnectDelay();
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.debug("GoIMPushService--------PushClient 重连等待时间:"+fini);
            // The 1000L literal makes the multiplication use long arithmetic.
            long millis = fini * 1000L;
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                e.printStackTrace();
                LogUtil.debug("GoIMPushService--------PushClient 异常了");
                return;
            }
            LogUtil.debug("GoIMPushService--------PushClient 准备重启");
            // Checked again after the wait. If onStartCommand has meanwhile started a client that
            // is running, nothing is restarted. The restart uses service.client as it is now.
            if (observer.service.isClientStopped()) {
                try {
                    LogUtil.debug("GoIMPushService--------PushClient 重启");
                    new Thread(observer.service.client).start();
                } catch (Exception e) {
                    LogUtil.debug("GoIMPushService--------PushClient 重启异常了");
                    e.printStackTrace();
                }
            }
        }
    }
}
