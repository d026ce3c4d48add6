/*
 * Turns the server's check response into an Update and posts it to the manager's handler as
 * message 1, or posts message 0 on failure or network error. Before posting, it writes forceUpdate
 * and thirdPartyUpdate onto the manager, and handleUpdateMessage later reads them on the handler's
 * thread.
 */
package com.dralalio.app.android.update;

import android.accounts.NetworkErrorException;
import android.os.Message;

import com.dralalio.app.android.bean.Update;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.upgrade.UpgradeManager;

import org.json.JSONObject;

class UpdateCallback extends JsonResponseHandler {

    final UpdateManager owner;

    UpdateCallback(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Message msg = Message.obtain();

        Update update =new Update();
        JSONObject updateObj = response.optJSONObject("data").optJSONObject("latestApp");

        update.versionCode = updateObj.optString("version");
        update.title = updateObj.optString("title");
        update.updateLog = updateObj.optString("content");
        update.downloadUrl = updateObj.optString("updateLink");
        // A missing isStable key counts as unstable, so handleUpdateMessage will not install or
        // download on its own.
        update.isStable = updateObj.optBoolean("isStable", false);
        owner.forceUpdate = response.optJSONObject("data").optBoolean("forceUpdate");
        owner.thirdPartyUpdate = response.optJSONObject("data").optBoolean("isThirdPartyUpdate");
        msg.what = 1; // 检查更新成功
        msg.obj = update;
        // With thirdPartyUpdate the result waits thirdPartyDelayMs (2000 ms) instead of 0. The
        // third-party fields are used only if applyWanDouInfo has run before message 1 is handled.
        owner.handler.sendMessageDelayed(msg, owner.thirdPartyUpdate ? UpdateManager.thirdPartyDelayMs : UpdateManager.normalDelayMs);

        if(owner.thirdPartyUpdate) { // 需要萬豆更新才准备
            // UpgradeManager gets the same handler, the one that accepts message 2 with an
            // UpgradeResponse.
            UpgradeManager.getInstance().init(owner.context,"YOUR_APP_ID","YOUR_APP_SECRET",owner.handler);
        }
    }


    @Override
    public void onFailure(Throwable error, String content) {
        owner.handler.sendEmptyMessage(0); // 检查更新失败
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        owner.handler.sendEmptyMessage(0); // 检查更新失败
    }
}
