/*
 * Responds to an observable's notification by launching a background reconnect task for the push
 * service, reading and replacing the service's client and reconnectThread fields.
 */
package com.dralalio.app.android.im.go;

import com.dralalio.app.android.utils.LogUtil;

import java.util.Observable;
import java.util.Observer;

class ReconnectObserver implements Observer {
    final GoIMPushService service;

    ReconnectObserver(GoIMPushService service) {
        this.service = service;
    }

    @Override
    public void update(Observable o, Object arg) {
        // A new thread starts only while a client exists and no earlier reconnect thread is alive,
        // so repeated notifications don't pile up reconnects.
        if (service.client != null && (service.reconnectThread == null || !service.reconnectThread.isAlive())) {
            LogUtil.debug("GoIMPushService--------PushClient 死机");
            service.reconnectThread = new Thread(new ReconnectTask(new ClientObserver(service)));
            service.reconnectThread.start();
        }
    }
}
