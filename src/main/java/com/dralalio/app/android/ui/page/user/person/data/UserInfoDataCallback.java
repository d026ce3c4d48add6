/*
 * Turns a user-info JSON reply into a DataResult for the listener: a parsed user on success, an
 * error message on failure.
 */
package com.dralalio.app.android.ui.page.user.person.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DataResult;

import org.json.JSONObject;

class UserInfoDataCallback extends JsonResponseHandler {

  final UserInfoDataAccessor accessor;

  final DataCallback listener;

  UserInfoDataCallback(UserInfoDataAccessor accessor, DataCallback listener) {
    this.accessor = accessor;
    this.listener = listener;
  }

  @Override
  public void onSuccess(JSONObject data) {
    // User fields sit under the reply's data object.
    data = data.optJSONObject("data");
    CYZSUser user = CYZSUser.parseToObject(data);
    listener.onResult(DataResult.success(user, 1));
  }

  @Override
  public void onFailure(Throwable ex, String errorResponse) {
    String message = ex.getMessage();
    // A null or empty exception message becomes a fixed retry prompt, so the listener always gets
    // text.
    if (TextUtils.isEmpty(message)) {
      message = "请求失败了，请重试~";
    }
    listener.onResult(DataResult.failure(message));
  }
}
