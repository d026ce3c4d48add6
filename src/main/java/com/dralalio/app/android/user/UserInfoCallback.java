/*
 * Response handler for the user-info request. Both outcomes clear the loader's updating flag so
 * refresh can start again. Success also clears isNeedUpdateUserData and passes the response on for
 * parsing; failure posts USER_INFO_UPDATE_ERROR.
 */
package com.dralalio.app.android.user;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.event.AppEvent;
import com.dralalio.app.android.event.EventType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class UserInfoCallback extends JsonResponseHandler {
    final UserInfoLoader owner;

    UserInfoCallback(UserInfoLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {
        AppContext.isNeedUpdateUserData = false;
        // Cleared before parsing, so a refresh is accepted even if handleResponse later fails.
        owner.updating.set(false);
        owner.handleResponse(response);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        owner.updating.set(false);
        EventBus.getDefault().post(new AppEvent(EventType.USER_INFO_UPDATE_ERROR, null));
    }
}
