/*
 * Handles the response that carries the shop users and the advertisement image for one position of
 * the sort page. It fills the activity's shared lists and image field, then posts
 * GoodsSortRefreshRunnable through runOnUiThread; that runnable reads position back through this
 * callback. Failures are ignored.
 */
package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.common.util.CollectionUtils;

import java.util.List;

import org.json.JSONObject;

class GoodsSortUsersCallback extends JsonResponseHandler {
    final GoodsSortActivity activity;
    final int position;

    GoodsSortUsersCallback(GoodsSortActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        JSONObject list = data.optJSONObject("list");
        // Each key of the list object maps to one user, and entries that parse to null are
        // skipped.
        List<String> keys = CollectionUtils.toList(list.keys());

        //parse hot users
        activity.storeUsers.clear();
        for (String key : keys) {
            JSONObject userJson = list.optJSONObject(key);
            CYZSUser user = CYZSUser.parseToTagShopUser(userJson);
            if (user != null) {
                activity.storeUsers.add(user);
            }
        }
        // storeUsers is cleared for each response but tags is not, so each response appends its
        // users to whatever tags already holds.
        activity.tags.addAll(activity.storeUsers);

        //parse store obj
        JSONObject storeJson = response.optJSONObject("data").optJSONObject("advertisement");
        activity.storeImage = CYZSImage.parseObjectFromJSON(storeJson);

        activity.runOnUiThread(new GoodsSortRefreshRunnable(this));
    }

    @Override
    public void onFailure(Throwable e, String errorMessage) {
    }
}
