package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.utils.MediaSelectCallback;

/**
 * Hands a picked image back to the activity's onShareEvent with the four values unchanged.
 */
class ActivityResultCallback implements MediaSelectCallback {
    final BaseActivity activity;

    ActivityResultCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaChosen(String url, int clickId, String mediaId, String mediaName) {
        activity.onShareEvent(url, clickId, mediaId, mediaName);
    }
}
