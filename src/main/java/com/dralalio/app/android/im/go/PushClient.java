/*
 * Push client used by GoIMPushService. Its auth body is "userId:session:clientType". Auth and
 * disconnect callbacks set or clear AppContext.isGoImClientCanUse. Opcode-5 bodies are parsed as
 * JSON and turned into broadcasts by their "type". It also counts reconnect attempts, which
 * ReconnectTask turns into a growing delay.
 */
package com.dralalio.app.android.im.go;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.LogUtil;

import java.net.InetAddress;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PushClient extends AbstractBlockingClient {

    private String authUserId;
    private String authSession;
    private String clientType;

    private int reconnectAttempt = 0;
    
    /**
     * Calls the two-argument super constructor, so the inherited userId is 0 and session is "".
     * The credentials sent at login are the fields kept here.
     */
    public PushClient(InetAddress address, int port, String userId, String session, String clientType) {
    	super(address, port);
        this.authUserId = userId;
        this.authSession = session;
        this.clientType = clientType;
    }

    @Override
    protected String getAuthBody() {
        // Example: user "42", session "abc" and client type "-1" give "42:abc:-1".
        return authUserId+":"+authSession+":"+clientType;
    }

    @Override
    protected void onHeartBeatReceived() {
        LogUtil.debug("GoIMPushService-----PushClient ------heartBeatReceived ...");
    }

    @Override
    protected void onAuthSuccess() {
        LogUtil.debug("GoIMPushService-----PushClient ------authSuccess ...");
        AppContext.isGoImClientCanUse = true;
        // Resetting the count makes the next reconnect delay start again from fibonacci(0) = 0
        // seconds.
        reconnectAttempt = 0;
    }


	@Override
	protected void onMessage(String message) {
		String output = new Date().getTime() + "," + userId + ",message:"+ message;
        LogUtil.debug("GoIMPushService-----PushClient ------"+output);
        // TextUtils.isEmpty is true for null and "", so empty bodies are not parsed.
        if(!TextUtils.isEmpty(message)) {
            dispatchMessage(message);
        }
	}

    private void dispatchMessage(String json) {
        try {
            JSONObject jo = new JSONObject(json);
            JSONObject data = jo.optJSONObject("data");
            // A missing "type" gives 0 from optInt, which falls to the default and is ignored.
            // Types 1 and 2 pass data.fromUserId; type 3 passes no user.
            int type = jo.optInt("type");
            switch (type){
                case 1:
                    BroadcastSender.sendNewMessageBroadcast(type,data.optString("fromUserId"));
                    break;
                case 2:
                    BroadcastSender.sendNewMessageBroadcast(type,data.optString("fromUserId"));
                    break;
                case 3:
                    BroadcastSender.sendNewMessageBroadcast(type,(String)null);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            // Malformed JSON is printed and dropped, and the connection stays up.
            e.printStackTrace();
        }
    }

    @Override
	protected void onDisconnected() {
        LogUtil.debug("GoIMPushService-----PushClient ------disconnected....... ");
        AppContext.isGoImClientCanUse = false;
	}

	// reconnect wait in seconds, growing along the Fibonacci sequence per attempt
	public int nextReconnectDelay() {
		// Returns the delay for the current count, then increments it. Successive failures wait 0,
		// 1, 1, 2, 3, 5, 8 seconds, with no cap until an auth reply resets the count.
		int i = fibonacci(reconnectAttempt);
		reconnectAttempt++;
		return i;
	}

    /**
     * Plain recursion: fibonacci(0) = 0 and fibonacci(1) = 1, and each larger x makes two calls.
     * The number of calls grows exponentially with x.
     */
    public int fibonacci(int x) {
        if ((x == 0) || (x == 1))
            return x;
        else
            return fibonacci(x - 1) + fibonacci(x - 2);
    }
}
