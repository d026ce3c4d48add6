/*
 * Handles the reply to a delayed-receipt request. When the reply's data reports success, it
 * broadcasts a refresh for {3}, formats the returned wait time into a message and shows a
 * one-button dialog with it on the UI thread. Failures and unsuccessful replies do nothing.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.app.Activity;

import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.DateUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class RemindCallback extends JsonResponseHandler {
    final RemindClickListener clickListener;

    RemindCallback(RemindClickListener remindClickListener) {
        this.clickListener = remindClickListener;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null && response.has("data")) {
            boolean success = response.optJSONObject("data").optBoolean("success");
            int willReceiveTime = response.optJSONObject("data").optInt("willReceiveTime");
            if (success) {
                BroadcastSender.sendRefreshOrderListBroadcast(-1, new int[]{3});
                // Seconds become milliseconds only after widening to long: 30 days is 2,592,000 s,
                // and times 1000 that exceeds the int maximum of 2,147,483,647, so int
                // multiplication would overflow.
                String f = clickListener.adapter.context.getString(R.string.contact_customer_service, DateUtils.formatDurationChinese((long) willReceiveTime * 1000));
                // the answer comes on a pool thread: the dialog is made on the main thread
                ((Activity) clickListener.adapter.context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoadUtils.createDialogText(clickListener.adapter.context, clickListener.adapter.context.getString(R.string
                                        .remind_successfully), f, "", clickListener.adapter
                                .context.getString(R.string
                                        .dialog_ok), null, null);
                    }
                });
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
