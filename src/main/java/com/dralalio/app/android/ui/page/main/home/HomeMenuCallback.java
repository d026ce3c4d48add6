/*
 * Handles the home menu response: a parsed data object sets the main activity's invite award, is
 * cached as raw JSON and is applied on the UI thread, while a failure shows a toast and loads the
 * cached menu instead.
 */
package com.dralalio.app.android.ui.page.main.home;

import android.text.TextUtils;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSMenu;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class HomeMenuCallback extends JsonResponseHandler {
    final HomeSuitFragment homeFragment;

    HomeMenuCallback(HomeSuitFragment homeFragment) { this.homeFragment = homeFragment; }

    @Override
    public void onSuccess(JSONObject response) {
        // Without a data object nothing is cached or shown.
        JSONObject dataJson = response.optJSONObject("data");
        if (dataJson != null) {
            CYZSMenu menu = CYZSMenu.parseJsonToObj(dataJson);
            if (menu != null)
                ((MainActivity)HomeMenuCallback.this.homeFragment.activity).inviteAward = menu.inviteAward;
            // The JSON is cached even when parsing gave null, and that null menu still reaches the
            // runnable.
            AppConfig.getInstance().putString("main_menu", dataJson.toString());
            HomeMenuCallback.this.homeFragment.activity.runOnUiThread(new HomeMenuUpdateRunnable(this, menu));
        }
    }

    @Override
    public void onFailure(Throwable throwable, String content) {
        String error = throwable.getMessage();
        // An exception with no message falls back to the localized no-connection text.
        if (TextUtils.isEmpty(error))
            ImageLoadUtils.showToast(HomeMenuCallback.this.homeFragment.resources.getString(R.string.network_not_connect));
        else
            ImageLoadUtils.showToast(error);
        HomeMenuCallback.this.homeFragment.loadCachedMenu();
    }
}
