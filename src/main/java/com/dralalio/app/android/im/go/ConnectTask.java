/*
 * Runs on AppContext's thread pool. It resolves the host and builds a PushClient from AppContext's
 * user id and session, with client type "-1". It then attaches a ClientObserver and starts the
 * client's blocking run() on a new thread. If the host cannot be resolved, service.client keeps
 * its old value and no thread starts.
 */
package com.dralalio.app.android.im.go;

import com.dralalio.app.android.AppContext;

import java.net.InetAddress;
import java.net.UnknownHostException;

class ConnectTask implements Runnable{
	final GoIMPushService service ; final String host; final int port;
    ConnectTask(GoIMPushService service ,String host, int port) {
		this.service = service;
        this.host = host;
        this.port = port;
    }
    @Override
	public void run() {
    try {
        // The name lookup can use the network, which is why this runs on a pool thread rather than
        // the service's main thread.
        InetAddress address = InetAddress.getByName(host);
		service.client =  new PushClient(address, port,AppContext.userId,AppContext.session, "-1");
    } catch (UnknownHostException e) {
        e.printStackTrace();
        return;
    }
	ClientObserver observer = new ClientObserver(service);
	service.client.addObserver(observer);
	new Thread(service.client).start();
	}
}
