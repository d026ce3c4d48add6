/*
 * Handles the delete-address response for EditConsigneeActivity. A failure hides loading and shows
 * a toast. A response whose data.result is true posts DeleteSuccessRunnable to the UI thread.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class DeleteConsigneeCallback extends JsonResponseHandler
{

    final EditConsigneeActivity activity;

    DeleteConsigneeCallback(EditConsigneeActivity editconsigneeactivity)
    {
        activity = editconsigneeactivity;
    }

    @Override
    public void onFailure(Throwable throwable, String s)
    {
        activity.hideLoading();
        // The passed message is replaced by the throwable's message; if that is null or empty, the
        // no-network string is shown instead.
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
    public void onSuccess(JSONObject jsonobject)
    {
        // A null response, a response without data, or a false result ends here with nothing
        // posted.
        if (jsonobject == null || !jsonobject.has("data") || !jsonobject.optJSONObject("data").optBoolean("result"))
        {
            return;
        } else
        {
            activity.runOnUiThread(new DeleteSuccessRunnable(this));
            return;
        }
    }
}
