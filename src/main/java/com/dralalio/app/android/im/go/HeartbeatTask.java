/*
 * Sends a heartbeat every heartbeatInterval milliseconds on its own thread while the client's
 * heartbeat flag is set.
 */
package com.dralalio.app.android.im.go;

import com.dralalio.app.android.utils.LogUtil;

class HeartbeatTask implements Runnable {
    final AbstractBlockingClient client ;
    HeartbeatTask(AbstractBlockingClient client){
        this.client = client;
    }
    @Override
    public void run() {
        // The flag is checked only at the top of the loop. After a sleep is interrupted,
        // sendHeartbeat still runs once, and it returns false if the socket is already gone.
        while (client.isHeartbeatRunning()) {
            LogUtil.debug("GoIMPushService----AbstractBlockingClient----Heartbeat");
            try {
                Thread.sleep(client.heartbeatInterval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                // A write failure is printed and the loop continues. Only the client clearing the
                // flag ends it.
                client.sendHeartbeat();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
