/*
 * Applies the check result on the UI thread. Loading is hidden first, so it goes away on every
 * path, including the exception path. Then the "isNonPassword" flag from "data" is stored in
 * AuthSettingActivity.enabled and passed to openAuth.
 */
package com.dralalio.app.android.ui.page.user.setting;

import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class AuthSettingCheckRunnable implements Runnable {

    final AuthSettingCheckCallback parent;
    final JSONObject data;

    AuthSettingCheckRunnable(final AuthSettingCheckCallback parent, final JSONObject jsonObject) {
        this.parent = parent;
        this.data = jsonObject;
    }

    @Override
    public void run() {
        this.parent.activity.hideLoading();
        try {
            // A null response, or a "data" object without the key, leaves enabled unchanged and
            // skips openAuth.
            if (null != this.data) {
                // getJSONObject throws when "data" is missing or is not an object; that falls into
                // the catch, which shows a toast and logs the error.
                final JSONObject json = this.data.getJSONObject("data");
                if (json.has("isNonPassword")) {
                    this.parent.activity.enabled = json.optBoolean("isNonPassword");
                    this.parent.activity.openAuth(this.parent.requestCode, this.parent.activity.enabled);
                }
            }
        } catch (final JSONException e) {
            ImageLoadUtils.showToast(this.parent.activity.getResources().getString(2131232010));
            LogUtil.error("AuthSettingActivity checkNonPassword handleAPISuccess e", e);
        }
    }
}
