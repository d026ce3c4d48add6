/*
 * Parses the loaded addresses into the activity. When the list is in select mode, it marks the
 * entry equal to the activity's selected address and moves it to the top, then refreshes the list
 * on the UI thread. Failures and network errors only show a toast and leave the current list as it
 * is.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.ShippingInfo;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class LoadAddressesCallback extends JsonResponseHandler {

    final MyConsigneeActivity activity;

    LoadAddressesCallback(MyConsigneeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        if (json == null || !json.has("data")) return;
        JSONObject dataJson = json.optJSONObject("data");
        // The parsed list replaces activity.shippingList, which AddConsigneeClickListener reads to
        // decide whether the next new address is the first.
        activity.shippingList = ShippingInfo.parseListFromJSON(activity, dataJson.optJSONObject("addresses"));
        if (activity.adapter.selectable) {
            int selectedIndex = -1;
            for (int i = 0; i < activity.shippingList.size(); i++) {
                ShippingInfo info = activity.shippingList.get(i);
                // Only the first match is marked and moved. For example, a match at index 2 of [a,
                // b, c, d] gives [c, a, b, d]; with no match the order stays as parsed.
                if (info.equalsAll(activity.selectedInfo)) {
                    selectedIndex = i;
                    info.isSelected = true;
                    break;
                }
            }
            if (selectedIndex != -1) {
                ShippingInfo selectedInfo = activity.shippingList.remove(selectedIndex);
                activity.shippingList.add(0, selectedInfo);
            }
        }
        activity.runOnUiThread(new UpdateListRunnable(this));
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
