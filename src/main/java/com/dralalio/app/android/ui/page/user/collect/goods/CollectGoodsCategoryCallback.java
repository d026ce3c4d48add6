/*
 * Handles the response of the category request for the collected-goods page. Each entry under
 * data.list is parsed into a CYZSCategory and stored in the fragment's categories by name, and the
 * category popup is then built on the UI thread. Failures only show a toast and leave the
 * categories and the popup untouched.
 */
package com.dralalio.app.android.ui.page.user.collect.goods;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSCategory;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.CollectionUtils;

import org.json.JSONObject;

import java.util.List;

class CollectGoodsCategoryCallback extends JsonResponseHandler {
    final CollectGoodsFragment fragment;

    CollectGoodsCategoryCallback(CollectGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response, or one without data or data.list, returns early, so setupCategoryPopup
        // is not called and the popup stays as it was.
        if (response != null) {
            JSONObject dataJson = response.optJSONObject("data");
            JSONObject listJson = dataJson == null ? null : dataJson.optJSONObject("list");
            if (listJson == null) {
                return;
            }
            List<String> keys = CollectionUtils.toList(listJson.keys());
            CYZSCategory category;
            for (String key : keys) {
                category = CYZSCategory.parseCYZSCategoryFromJson(listJson.optJSONObject(key));
                // Entries that fail to parse or have an empty name are skipped, since the name is
                // the storage key.
                if (category != null && !TextUtils.isEmpty(category.name)) {
                    fragment.categories.put(category.name, category);
                }
            }
            fragment.activity.runOnUiThread(new CollectGoodsCategoryLoadedRunnable(this));
        }
    }

    @Override
    public void onFailure(Throwable throwable, String errorMsg) {
        String throwableMessage = throwable.getMessage();
        // The throwable's own message is shown when it has one; an empty message falls back to the
        // generic network error hint.
        if (TextUtils.isEmpty(throwableMessage)) {
            ImageLoadUtils.showToast(fragment.getString(R.string.network_error_hint));
        } else {
            ImageLoadUtils.showToast(throwableMessage);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException e1) {
        ImageLoadUtils.showToast(fragment.getString(R.string.network_error_hint));
    }
}
