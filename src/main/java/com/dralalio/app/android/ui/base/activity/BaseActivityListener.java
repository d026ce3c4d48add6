package com.dralalio.app.android.ui.base.activity;

import com.dralalio.app.android.utils.MediaSelectCallback;

/**
 * Forwards a media choice to the activity's onMediaChosen with all four arguments unchanged.
 */
class BaseActivityListener implements MediaSelectCallback {
    final BaseActivity activity;

    BaseActivityListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaChosen(String key, int code, String value, String extra) {
        this.activity.onMediaChosen(key, code, value, extra);
    }
}
