/*
 * Receives the cache size text, which is computed on a worker thread, and shows it in
 * MyCommonSettingsActivity on the thread this handler runs on.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class CacheSizeHandler extends Handler {
    /**
     * A weak reference, so a message still queued after the activity is destroyed neither keeps it
     * alive nor touches it.
     */
    private final WeakReference<MyCommonSettingsActivity> activityRef;

    CacheSizeHandler(MyCommonSettingsActivity myCommonSettingsActivity) {
        activityRef = new WeakReference<>(myCommonSettingsActivity);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        MyCommonSettingsActivity myCommonSettingsActivity = activityRef.get();
        if (myCommonSettingsActivity != null) {
            switch (message.what) {
                case 1:
                    // Code 1 carries the formatted size in obj, which must be non-null. Any other
                    // code is ignored.
                    myCommonSettingsActivity.cacheSizeText.setText(message.obj.toString());
                    break;
                default:
                    break;
            }
        }
    }
}
