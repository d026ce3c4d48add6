/*
 * Parses a category-menu JSON response into fields of the owning CategoryPageLoader and then
 * signals the ResultCallback. The parsed values live on the loader, not in the message: success is
 * reported as a null payload with status 1, so consumers read title, topBanners, popularBanners,
 * tags and banners from the loader after the callback. When the loader has an activity, the signal
 * is posted to its UI thread through CategoryUiNotifier; otherwise it runs on the thread that
 * called onSuccess.
 */
package com.dralalio.app.android.ui.page.shopping.category.loader;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.page.shopping.category.GoodsCategoryBannerModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.TopBanner;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for JSON response
 */
class CategoryJsonCallback extends JsonResponseHandler {
  final CategoryPageLoader owner;
  final ResultCallback callback;

  CategoryJsonCallback(CategoryPageLoader owner, ResultCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onSuccess(JSONObject response) {
    JSONObject data = response.optJSONObject("data");
    owner.title = data.optString("title");
    JSONArray topBannerArray = data.optJSONArray("topBanners");
    // Cleared before refilling so a reload replaces the list rather than appending to it. An
    // element Gson cannot parse is logged and skipped, so the list can be shorter than the JSON
    // array.
    owner.topBanners.clear();
    for (int i = 0; i < topBannerArray.length(); i++) {
      JSONObject jsonObject = topBannerArray.optJSONObject(i);
      CYZSImage model = null;
      try {
        model = owner.gson.fromJson(jsonObject.toString(), CYZSImage.class);
      } catch (JsonSyntaxException e) {
        e.printStackTrace();
      }
      if (model != null) {
        owner.topBanners.add(model);
      }
    }
    // Without this key, the previous popularBanners value stays as it was, and the same holds for
    // tags below; the two lists, by contrast, are always reset.
    if (data.has("popularBanners")) {
      owner.popularBanners = owner.gson.fromJson(data.optJSONObject("popularBanners").toString(),GoodsCategoryBannerModel.class);
    }
    if (data.has("tags")) {
      owner.tags = owner.gson.fromJson(data.optJSONObject("tags").toString(), GoodsCategoryBannerModel.class);
    }
    owner.banners.clear();
    if (data.has("banners")) {
      JSONArray bannerArray = data.optJSONArray("banners");
      for (int i = 0; i < bannerArray.length(); i++) {
        JSONObject jsonObject = bannerArray.optJSONObject(i);
        TopBanner model = null;
        try {
          model = owner.gson.fromJson(jsonObject.toString(), TopBanner.class);
        } catch (JsonSyntaxException e) {
          e.printStackTrace();
        }
        if (model != null) {
          owner.banners.add(model);
        }
      }
    }
    if (callback != null) {
      if (owner.activity != null) {
        owner.activity.runOnUiThread(new CategoryUiNotifier(this));
      } else {
        callback.onResult(DataMessage.ofSingleWithStatus(null, 1));
      }
    }
  }

  @Override
  public void onFailure(Throwable error, String content) {
    String message = error.getMessage();
    // TextUtils.isEmpty treats null and empty alike, so a Throwable without a message yields the
    // fixed fallback text.
    callback.onResult(DataMessage.ofError(TextUtils.isEmpty(message) ? "请求失败了，请重试~" : message));
  }
}
