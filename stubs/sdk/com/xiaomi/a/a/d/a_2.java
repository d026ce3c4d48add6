// Stand-in for an internal of the Xiaomi push SDK (its obfuscated network utility, com.xiaomi.a.a.d.a_2),
// called by the first commit's copy of NetworkStatusReceiver.
package com.xiaomi.a.a.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Network state helper. */
public final class a_2 {
    private a_2() {
    }

    /** True when a network is connected. */
    public static boolean d(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
