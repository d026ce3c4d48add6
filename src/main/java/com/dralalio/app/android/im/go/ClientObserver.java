/*
 * Observer attached to a PushClient by ConnectTask. When the client reports a state change from
 * its failure path, it starts a ReconnectTask thread unless one is still alive. It stores that
 * thread on the service so onDestroy can interrupt it.
 */
package com.dralalio.app.android.im.go;

import com.dralalio.app.android.utils.LogUtil;

import java.util.Observable;
import java.util.Observer;

class ClientObserver implements Observer{
    final GoIMPushService service;
    ClientObserver(GoIMPushService service) {
        this.service = service;
    }

    @Override
	public void update(Observable o, Object arg) {
		// Checking whether a reconnect thread is alive keeps repeated failures from stacking up
		// several waiting reconnect threads.
		if (service.client != null && (service.reconnectThread == null || !service.reconnectThread.isAlive())) {
            LogUtil.debug("GoIMPushService--------PushClient 死机");
			startReconnectThread();
		}
	}
	private synchronized void startReconnectThread() {
		service.reconnectThread = new Thread(new ReconnectTask(this));
		try {
			service.reconnectThread.start();
		} catch (Exception e) {
            e.printStackTrace();
        }
	}
}
