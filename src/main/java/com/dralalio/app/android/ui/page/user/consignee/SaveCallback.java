/*
 * Handles the reply to saving an address. It copies the id from the reply into the edited address
 * and returns the address to the list screen with an action code, or shows a toast on failure.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class SaveCallback extends JsonResponseHandler {

    final EditConsigneeActivity activity;

    SaveCallback(EditConsigneeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        if (json == null || !json.has("data")) return;
        int action;
        // The action is picked before the id is overwritten. An address with no id was new and
        // gives 2; one that already had an id was edited and gives 3. Only edits get the saved
        // toast.
        if (TextUtils.isEmpty(activity.shippingInfo.id)) {
            action = 2;
        } else {
            action = 3;
        }
        if (action == 3) {
            ImageLoadUtils.showToast("保存成功");
        }
        JSONObject addrJson = json.optJSONObject("data");
        // Replaces the local id with the server's, so a new address comes back to the list with
        // its id.
        activity.shippingInfo.id = addrJson.optString("id");
        Intent intent = new Intent();
        intent.putExtra("extra_action", action);
        intent.putExtra("extra_shippingInfo", activity.shippingInfo);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String errorStr = error.getMessage();
        if (TextUtils.isEmpty(errorStr)) {
            ImageLoadUtils.showToast(activity.getString(R.string.toast_request_failed));
        } else {
            ImageLoadUtils.showToast(errorStr);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        ImageLoadUtils.showToast(activity.getString(R.string.toast_request_failed));
    }
}
