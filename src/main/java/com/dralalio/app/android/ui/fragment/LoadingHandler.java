/*
 * Passes message 0 on to LoadingFragment.onDone and holds the fragment only weakly, so a pending
 * message does not keep it alive.
 */
package com.dralalio.app.android.ui.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class LoadingHandler extends Handler {

    private final WeakReference<LoadingFragment> fragmentRef;

    LoadingHandler(LoadingFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        LoadingFragment fragment = fragmentRef.get();
        // The message is dropped once the fragment has been collected, and any what other than 0
        // is ignored.
        if (fragment != null) {
            switch (msg.what) {
                case 0:
                    fragment.onDone();
                    break;
                default:
                    break;
            }
        }
    }

}
