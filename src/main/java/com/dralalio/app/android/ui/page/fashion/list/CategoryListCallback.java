/*
 * Handles the category list reply. It replaces the shared MediaCategoryUtils.mediaCategories list
 * with the parsed categories, posts a RefreshTabsTask so FashionWeeklyActivity rebuilds its
 * category fragment on the UI thread, and caches the raw list JSON in AppConfig under
 * "media_cate". On failure it toasts the throwable's message, or a stock request-failure string
 * when that message is empty.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import android.text.TextUtils;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.MediaCategory;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.MediaCategoryUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

import org.json.JSONObject;

class CategoryListCallback extends JsonResponseHandler {

    final FashionWeeklyActivity activity;

    CategoryListCallback(FashionWeeklyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (jsonObject == null) // 没有数据 直接返回
            return;

        JSONObject dataObj = jsonObject.optJSONObject("data");

        JSONObject cateList = dataObj.optJSONObject("list");
        if (cateList == null)
            return;

        // 更新最新的分页数据
        List<MediaCategory> cates = MediaCategory
                .parseJsonToList(cateList);
        // A null or empty parse result leaves the previous shared categories in place, so this
        // reply never empties the list; the tab refresh and the cache write still run.
        if (cates != null && !cates.isEmpty()) {
            MediaCategoryUtils.mediaCategories.clear();
            MediaCategoryUtils.mediaCategories.addAll(cates);
        }

        // 在主线程里面刷新 分页Fragment...
        activity.runOnUiThread(new RefreshTabsTask(this));

        // 保存新的分页数据 到本地
        AppConfig.getInstance().putString("media_cate",
                cateList.toString());
    }

    @Override
    public void onFailure(Throwable t, String strMsg) {
        String errorMessage = t.getMessage();
        if (TextUtils.isEmpty(errorMessage)) {
            ImageLoadUtils.showResToast(R.string.http_request_failure);
        } else {
            ImageLoadUtils.showToast(errorMessage);
        }
    }
}
