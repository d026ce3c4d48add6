/*
 * Receives the shop info response for ShopkeeperDescriptionActivity: it parses the "data" object
 * into the activity's shopKeeper and, only when that is non-null, posts BindDataRunnable so
 * bindData runs on the UI thread; onFailure does nothing.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.desc;

import com.dralalio.app.android.bean.CYZSShopKeeper;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class ShopkeeperDescriptionCallback extends JsonResponseHandler {

    final ShopkeeperDescriptionActivity activity;

    ShopkeeperDescriptionCallback(ShopkeeperDescriptionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        activity.shopKeeper = CYZSShopKeeper.parseObjectFromJSON(data);
        if (activity.shopKeeper != null){
            activity.runOnUiThread(new BindDataRunnable(this));
        }
    }
    @Override
    public void onFailure(Throwable error, String content) { }
}
