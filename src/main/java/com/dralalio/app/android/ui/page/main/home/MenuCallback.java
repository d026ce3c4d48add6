/*
 * Handles the menu request for the suit list fragment. On success it parses the data into a menu,
 * copies the menu's invite award to the main activity, saves the raw data to app settings and
 * posts a MenuUpdateRunnable to the UI thread. On failure it shows a toast and loads the cached
 * menu instead.
 */
package com.dralalio.app.android.ui.page.main.home;

import android.text.TextUtils;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMenu;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * 菜单栏数据回调
 */
class MenuCallback extends JsonResponseHandler {

    final HomeSuitListFragment fragment;

    MenuCallback(final HomeSuitListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        final JSONObject data = response.optJSONObject("data");
        if (data != null) {
            final CYZSMenu obj = CYZSMenu.parseJsonToObj(data);
            if (obj != null) {
                ((MainActivity) fragment.activity).inviteAward = obj.inviteAward;
            }
            // The raw data is cached even when parsing gave no menu, and in that case the runnable
            // receives null.
            AppSettings.getInstance().putString("main_menu", data.toString());
            fragment.activity.runOnUiThread(new MenuUpdateRunnable(this, obj));
        }
    }

    @Override
    public void onFailure(final Throwable ex, final String errorContent) {
        final String msg = ex.getMessage();
        // The loading error string is used when the exception carries no message.
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showToast(fragment.resources.getString(R.string.loading_error));
        } else {
            ImageLoadUtils.showToast(msg);
        }
        fragment.loadMenuCache();
    }

}
