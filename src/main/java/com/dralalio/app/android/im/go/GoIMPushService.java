/*
 * Android Service that owns the push client. onStartCommand reads a "host:port" string from
 * preferences. When no client is running, it fills in the session and user id from AppSettings if
 * they are empty, then queues a ConnectTask. client and reconnectThread are package-visible, so
 * ConnectTask, ClientObserver and ReconnectTask read and replace them from other threads.
 * onDestroy interrupts a pending reconnect and stops the client.
 */
package com.dralalio.app.android.im.go;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.PrefsUtils;

public class GoIMPushService extends Service{

	PushClient client = null;
	Thread reconnectThread;
	@Override
	public void onCreate()
	{
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String keepAliveHost = PrefsUtils.getString("goim_keep_alive_host");
		LogUtil.debug("GoIMPushService--------onStartCommand,host :"+ keepAliveHost );
		// A client in STOPPING counts as running here, so no second connect is queued.
		if(isClientStopped() && !TextUtils.isEmpty(keepAliveHost)) {
			int sperator = keepAliveHost.lastIndexOf(":");
			String ip = keepAliveHost.substring(0 ,sperator);
			int port = Integer.parseInt(keepAliveHost.substring(sperator + 1, keepAliveHost.length()));
			if(TextUtils.isEmpty(AppContext.session)){
				AppContext.session = AppSettings.getInstance().getString("current_session");
			}
			if(TextUtils.isEmpty(AppContext.userId)){
				AppContext.userId = AppSettings.getInstance().getString("current_user_id");
			}

			AppContext.threadPoolExecutor.execute(new ConnectTask(GoIMPushService.this,ip, port));

		}
		// After the system kills the service, it is not recreated unless new start intents are
		// pending.
		return Service.START_NOT_STICKY;
	}

	final boolean isClientStopped(){
		return client == null || client.isStopped();
	}
	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.debug("GoIMPushService--------关闭goim服务");
		// The interrupt ends ReconnectTask's sleep, and that task then returns without restarting
		// the client.
		if(reconnectThread != null){
			reconnectThread.interrupt();
			reconnectThread = null;
		}
		// stop() acts only on a RUNNING client. Nulling the field afterwards makes ReconnectTask
		// skip its restart.
		if(!isClientStopped()){
			client.stop();
			client.closeSocket();
			client = null;
		}
	}

}
