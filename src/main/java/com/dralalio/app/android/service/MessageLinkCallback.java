package com.dralalio.app.android.service;

import com.dralalio.app.android.bean.MessageCenter;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.Iterator;

import org.json.JSONObject;

class MessageLinkCallback extends JsonResponseHandler {
    final BaseActivity activity;
    final String link;
    final CartService manager;

    MessageLinkCallback(CartService manager, String link, BaseActivity activity) {
        super();
        this.manager = manager;
        this.link = link;
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            JSONObject data = response.optJSONObject("data");
            if (data != null) {
                Iterator<String> iterator = data.keys();
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        MessageCenter message = MessageCenter.parseJsonToObj(data.optJSONObject(iterator.next()));
                        if (this.link.equals(message.link)) {
                            this.activity.runOnUiThread(new ShowMessageRunnable(this, message));
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String responseString) {
    }
}
