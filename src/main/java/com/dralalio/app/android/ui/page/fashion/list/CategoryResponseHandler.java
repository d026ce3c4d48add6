/*
 * Handles the response to the category-list request made by FashionWeeklyActivity. On success it
 * parses the "list" object inside "data" into MediaCategory models and replaces
 * MediaCategoryCache.categories when the result is non-empty. It then asks the activity, on the UI
 * thread, to show the category fragment, and stores the raw list JSON in AppSettings under
 * "media_cate". On failure it shows the error message as a toast, or the network-failure string
 * when the message is empty.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import android.text.TextUtils;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.MediaCategory;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.MediaCategoryCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 分类信息请求返回的回调
 */
class CategoryResponseHandler extends JsonResponseHandler {

    /**
     * Activity that started the request; it receives the showCategoryFragment call once parsing is
     * done.
     */
    final FashionWeeklyActivity activity;

    CategoryResponseHandler(FashionWeeklyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response == null) {
            return;
        }

        JSONObject data = response.optJSONObject("data");
        JSONObject list = data.optJSONObject("list");
        if (list != null) {
            List<MediaCategory> models = MediaCategory.parseJsonToList(list);
            // A null or empty parse leaves the cached list unchanged, so the activity then builds
            // its tabs from whatever the cache already held.
            if (models != null && !models.isEmpty()) {
                MediaCategoryCache.categories = new ArrayList<>(models);
            }

            // Fragment work is posted to the UI thread, and the isFinishing check skips it when
            // the user has already left the screen.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (!activity.isFinishing()) {
                        activity.showCategoryFragment();
                    }
                }
            });

            // 把json串缓存起来
            AppSettings.getInstance().putString("media_cate", list.toString());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String msg = error.getMessage();
        if (TextUtils.isEmpty(msg)) {
            ImageLoadUtils.showResToast(R.string.network_failure);
        } else {
            ImageLoadUtils.showToast(msg);
        }
    }
}
