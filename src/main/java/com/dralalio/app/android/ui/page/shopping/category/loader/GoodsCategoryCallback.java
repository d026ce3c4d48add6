/*
 * Parses the category menu response into fields of the owning GoodsCategoryLoader, then notifies
 * the listener. onSuccess fills title, topBanners, popularBanner, tagBanner and banners in that
 * order. It then reports success through CallbackRunnable on the activity's UI thread, or directly
 * when no activity is set. onFailure reports an error result built from the throwable's message.
 */
package com.dralalio.app.android.ui.page.shopping.category.loader;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DataResult;
import com.dralalio.app.android.ui.page.shopping.category.GoodsCategoryBannerModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBanner;

import org.json.JSONArray;
import org.json.JSONObject;

class GoodsCategoryCallback extends JsonResponseHandler {
    final GoodsCategoryLoader loader;
    final DataCallback listener;

    GoodsCategoryCallback(GoodsCategoryLoader loader, DataCallback listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject obj) {
        JSONObject data = obj.optJSONObject("data");
        loader.title = data.optString("title");
        JSONArray arr = data.optJSONArray("topBanners");
        // The list is cleared before refilling so a repeated load replaces it rather than
        // appending. Entries that fail to parse are logged and skipped, so the list can be shorter
        // than the JSON array.
        loader.topBanners.clear();
        for (int i = 0; i < arr.length(); i++) {
            JSONObject item = arr.optJSONObject(i);
            CYZSImage img = null;
            try {
                img = loader.gson.fromJson(item.toString(), CYZSImage.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (img != null) loader.topBanners.add(img);
        }

        // When these keys are absent, popularBanner and tagBanner are left unchanged, so values
        // from an earlier load remain.
        if (data.has("popularBanners"))
            loader.popularBanner = loader.gson.fromJson(data.optJSONObject("popularBanners").toString(), GoodsCategoryBannerModel.class);
        if (data.has("tags"))
            loader.tagBanner = loader.gson.fromJson(data.optJSONObject("tags").toString(), GoodsCategoryBannerModel.class);
        // Unlike the two banner models, this list is cleared first, so a missing banners key
        // leaves it empty.
        loader.banners.clear();
        if (data.has("banners")) {
            arr = data.optJSONArray("banners");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.optJSONObject(i);
                TopBanner banner = null;
                try {
                    banner = loader.gson.fromJson(item.toString(), TopBanner.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (banner != null) loader.banners.add(banner);
            }
        }

        if (listener != null) {
            if (loader.activity != null) {
                loader.activity.runOnUiThread(new CallbackRunnable(this));
            } else {
                listener.onResult(DataResult.success(null, 1));
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String message = error.getMessage();
        // An empty or null message falls back to a fixed user-facing retry prompt.
        listener.onResult(DataResult.error(TextUtils.isEmpty(message) ? "请求失败了，请重试~" : message));
    }
}
