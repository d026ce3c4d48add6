/*
 * Receives the response to the check-in click statistics request; it keeps the listener that
 * created it, and takes no action on either success or failure.
 */
package com.dralalio.app.android.ui.page.user.mypage;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class CheckinCallback extends JsonResponseHandler {
    final CheckinClickListener checkinClick;

    CheckinCallback(CheckinClickListener checkinClick) {
        this.checkinClick = checkinClick;
    }

    @Override
    public void onSuccess(JSONObject obj) {
    }

    @Override
    public void onFailure(Throwable t, String content) {
    }
}
