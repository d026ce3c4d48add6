/*
 * On the UI thread, reads data.isNonPassword from a success response. It stores the value in the
 * activity's dirty field and opens the oauth page for the callback's index with that flag.
 */
package com.dralalio.app.android.ui.page.user.person.edit;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class NonPasswordParseRunnable implements Runnable {
    final NonPasswordCallback parent;
    final JSONObject json;

    NonPasswordParseRunnable(NonPasswordCallback nonPasswordCallback, JSONObject jSONObject) {
        this.parent = nonPasswordCallback;
        this.json = jSONObject;
    }

    @Override
    public void run() {
        // Loading is hidden first, so it ends on every path, including a null response or a parse
        // error.
        parent.activity.hideLoading();
        try {
            if (this.json != null) {
                // getJSONObject throws JSONException when "data" is missing or is not an object,
                // and the catch below handles that.
                JSONObject optJSONObject = this.json.getJSONObject("data");
                // Without this key nothing further happens: dirty keeps its old value and no page
                // opens.
                if (optJSONObject.has("isNonPassword")) {
                    parent.activity.dirty = optJSONObject.optBoolean("isNonPassword");
                    parent.activity.openOauthPage(parent.index, parent.activity.dirty);
                }
            }
        } catch (JSONException e) {
            ImageLoadUtils.showToast(parent.activity.getResources().getString(R.string.unavailable_network_text));
            LogUtil.error("AuthSettingActivity checkNonPassword handleAPISuccess e", e);
        }
    }
}
