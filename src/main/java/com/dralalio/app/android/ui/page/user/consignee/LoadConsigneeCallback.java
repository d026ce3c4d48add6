/*
 * Handles the address-list response for MyConsigneeActivity. On success it replaces
 * activity.shippingInfos with the entries parsed from data.addresses. When the adapter is
 * selectable, it flags the entry equal to activity.selected and moves it to the front. It then
 * runs ConsigneeListRefreshRunnable on the UI thread. Failures and network errors show a toast.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.ShippingInfo;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class LoadConsigneeCallback extends JsonResponseHandler
{

    final MyConsigneeActivity activity;

    LoadConsigneeCallback(MyConsigneeActivity myconsigneeactivity)
    {
        activity = myconsigneeactivity;
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        // The throwable's message takes priority over s; a null or empty message falls back to the
        // no-network string.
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
        jsonobject = jsonobject.optJSONObject("data");
        // Assigns a new list, so earlier entries are dropped rather than appended to.
        activity.shippingInfos = ShippingInfo.parseListFromJSON(activity, jsonobject.optJSONObject("addresses"));
        if (activity.adapter.selectable)
        {
            // Mark the currently selected address and move it to the top
            int i = 0;
            // Linear search that stops at the first entry where equalsAll matches; i ends at that
            // index, or -1 if there is no match. For example, a match at index 2 of 4 is removed
            // and reinserted at index 0, which shifts the old entries 0 and 1 to indices 1 and 2.
            do
            {
                if (i >= activity.shippingInfos.size())
                {
                    i = -1;
                    break;
                }
                ShippingInfo info = (ShippingInfo)activity.shippingInfos.get(i);
                if (info.equalsAll(activity.selected))
                {
                    info.isSelected = true;
                    break;
                }
                i++;
            } while (true);
            if (i != -1)
            {
                ShippingInfo info = (ShippingInfo)activity.shippingInfos.remove(i);
                activity.shippingInfos.add(0, info);
            }
        }
        // Reached on every response that has data, whether or not a selected entry was found.
        activity.runOnUiThread(new ConsigneeListRefreshRunnable(this));
    }
}
