/*
 * Applies WebView progress messages to AuthLogin on the handler's thread, holding the activity
 * through a WeakReference so queued messages do not keep a closed page alive.
 */
package com.dralalio.app.android.ui.page.user.login;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

class AuthLoginHandler extends Handler {

    private final WeakReference<AuthLogin> loginRef;

    AuthLoginHandler(AuthLogin login){
        loginRef = new WeakReference<>(login);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        AuthLogin activity = loginRef.get();
        // Null once the activity has been collected; the message is then dropped.
        if (activity != null) {
            // Loading is hidden for every message, including what values outside 1 to 3.
            activity.hideLoading();
            switch (msg.what) {
                case 1:
                    activity.webView.stopLoading();
                    activity.finish();
                    break;
                case 2:
                    activity.progressBar.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    activity.progressBar.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
