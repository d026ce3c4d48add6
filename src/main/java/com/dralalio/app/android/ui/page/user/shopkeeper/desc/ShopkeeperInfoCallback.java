/*
 * Handles the shopkeeper-info response. The "data" object is parsed into a CYZSShopKeeper and
 * stored on the activity's shopKeeper field. Only a non-null result is passed on, through
 * ShopkeeperInfoRunnable, to call onSave on the UI thread.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.desc;

import com.dralalio.app.android.bean.CYZSShopKeeper;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class ShopkeeperInfoCallback extends JsonResponseHandler {
    final ShopkeeperDescriptionActivity shopkeeperDescriptionActivity;

    ShopkeeperInfoCallback(ShopkeeperDescriptionActivity shopkeeperDescriptionActivity) {
        this.shopkeeperDescriptionActivity = shopkeeperDescriptionActivity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        shopkeeperDescriptionActivity.shopKeeper = CYZSShopKeeper.parseObjectFromJSON(data);
        // A null parse result leaves shopKeeper null and skips the UI update.
        if (shopkeeperDescriptionActivity.shopKeeper != null) {
            shopkeeperDescriptionActivity.runOnUiThread(new ShopkeeperInfoRunnable(this));
        }
    }

    /**
     * Failures are ignored, so the screen is not refreshed.
     */
    @Override
    public void onFailure(Throwable error, String errorCode) {

    }
}
