/*
 * On each broadcast it starts XMPushService with the action
 * com.xiaomi.push.network_status_changed, but only when s's b() is false, k's i() is true and k's
 * n() is false. Separately, when a_2.d(context) holds and s's f() returns true, it calls c().
 */
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.a.a.b.c_2;
import com.xiaomi.a.a.d.a_2;
import com.xiaomi.mipush.sdk.k;
import com.xiaomi.mipush.sdk.s;
import com.xiaomi.push.service.XMPushService;

public class NetworkStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!s.a(context).b() && k.a(context).i() && !k.a(context).n()) {
            // Any exception from startService is caught and handed to c_2.a, so the second check
            // still runs.
            try {
                Intent intentService = new Intent(context, XMPushService.class);
                intentService.setAction("com.xiaomi.push.network_status_changed");
                context.startService(intentService);
            } catch (Exception e) {
                c_2.a(e);
            }
        }
        if (a_2.d(context)) {
            if (s.a(context).f()) {
                s.a(context).c();
            }
        }
    }

}
