/*
 * Handles the save-address response for EditConsigneeActivity. On success it stores the returned
 * id on activity.shippingInfo, puts the address and an action code into the result Intent, and
 * finishes the activity. Failures and network errors only show a toast.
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

class SaveConsigneeCallback extends JsonResponseHandler
{

    final EditConsigneeActivity activity;

    SaveConsigneeCallback(EditConsigneeActivity editconsigneeactivity)
    {
        activity = editconsigneeactivity;
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        // The throwable's message replaces s; a null or empty message falls back to the no-network
        // string.
        s = throwable.getMessage();
        if (TextUtils.isEmpty(s))
        {
            ImageLoadUtils.showToast(activity.getString(R.string.network_not_connect));
            return;
        } else
        {
            ImageLoadUtils.showToast(s);
            return;
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException networkerrorexception)
    {
        ImageLoadUtils.showToast(activity.getString(R.string.network_not_connect));
    }

    @Override
    public void onSuccess(JSONObject jsonobject)
    {
        if (jsonobject == null || !jsonobject.has("data"))
        {
            return;
        }
        // 2: a new address was added, 3: an existing one was saved
        int i;
        // This check must run before the returned id is written below, or a newly added address
        // would be reported with action 3.
        if (TextUtils.isEmpty(activity.shippingInfo.id))
        {
            i = 2;
        } else
        {
            i = 3;
        }
        if (i == 3)
        {
            // The toast appears only for an existing address; a new one closes without it.
            ImageLoadUtils.showToast("\u4FDD\u5B58\u6210\u529F");
        }
        jsonobject = jsonobject.optJSONObject("data");
        // optString gives an empty string when data has no id.
        activity.shippingInfo.id = jsonobject.optString("id");
        Intent intent = new Intent();
        intent.putExtra("extra_action", i);
        intent.putExtra("extra_shippingInfo", activity.shippingInfo);
        // The action is 2 for added and 3 for saved.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
