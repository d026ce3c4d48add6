/*
 * Fills the search activity's hot-search data from one JSON response: the values of the suit and
 * goods maps, parsed users, articles and word lists, and an advertisement image. It then wraps the
 * goods keywords and the current custom link map in a hot-goods entry, and posts a refresh of the
 * visible pager fragment to the UI thread. A failure changes nothing.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.text.TextUtils;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.HotAritcle;
import com.dralalio.app.android.bean.HotSearchUser;
import com.dralalio.app.android.bean.SearchGoodsHot;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.common.util.CollectionUtils;

import org.json.JSONObject;

class SearchDataCallback extends JsonResponseHandler {
    final SearchActivity activity;

    SearchDataCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, String message) {
    }

    @Override
    public void onSuccess(JSONObject response) {
        // These five lists are cleared so each response replaces the previous one; keywordList and
        // goodsHot are not cleared here, so they keep what earlier responses added.
        this.activity.hotKeywords.clear();
        this.activity.tipKeywords.clear();
        this.activity.hotUsers.clear();
        this.activity.hotArticles.clear();
        this.activity.recommendWords.clear();
        JSONObject data = response.optJSONObject("data");
        JSONObject section = data.optJSONObject("suit");
        String value;
        if (section != null) {
            // Only the values are kept, in the order the JSON object yields its keys, and empty
            // strings are skipped.
            for (String key : CollectionUtils.toList(section.keys())) {
                value = section.optString(key, "");
                if (!TextUtils.isEmpty(value)) {
                    this.activity.hotKeywords.add(value);
                }
            }
        }

        section = data.optJSONObject("goods");
        if (section != null) {
            for (String key : CollectionUtils.toList(section.keys())) {
                value = section.optString(key, "");
                if (!TextUtils.isEmpty(value)) {
                    this.activity.tipKeywords.add(value);
                }
            }
        }

        this.activity.hotUsers.addAll(HotSearchUser.parseJsonToList(data.optJSONObject("user")));
        this.activity.hotArticles.addAll(HotAritcle.parseJsonToList(data.optJSONObject("hotContent")));
        this.activity.recommendWords.addAll(HotAritcle.parseJson2StringList(data.optJSONObject("fashionArticle")));
        this.activity.keywordList.addAll(HotAritcle.parseJson2StringList(data.optJSONObject("content")));
        CYZSImage image = CYZSImage.parseObjectFromJSON(data.optJSONObject("advertisementImage"));
        if (image != null) {
            // The last shown image is stored in app settings; for example, with "a.jpg" stored, a
            // response with "a.jpg" and the flag false skips the block below.
            value = AppSettings.getInstance().getStringWithDefault("search_advertise", "");
            // show the advertisement again only when its image has changed
            if (SearchActivity.showAdvertise || !value.equals(image.image)) {
                // Once set, the static flag keeps the block running for later responses even when
                // the image has not changed.
                SearchActivity.showAdvertise = true;
                this.activity.advertiseImage.width = image.width;
                this.activity.advertiseImage.height = image.height;
                this.activity.advertiseImage.image = image.image;
                this.activity.advertiseImage.link = image.link;
                AppSettings.getInstance().putString("search_advertise", image.image);
            }
        }

        if (!this.activity.tipKeywords.isEmpty()) {
            SearchGoodsHot goodsHot = new SearchGoodsHot();
            goodsHot.hotType = 1;
            // The entry holds the activity's own list and map, not copies, so later changes to
            // either show through it.
            goodsHot.hotKeys = this.activity.tipKeywords;
            goodsHot.hotSearchCustomLinks = this.activity.customLinks;
            this.activity.goodsHot.add(goodsHot);
        }

        BaseFragment fragment = this.activity.pagerFragment.getCurrentFragment();
        if (fragment != null) {
            // Posted with runOnUiThread so the fragment's refresh runs on the UI thread.
            this.activity.runOnUiThread(new FragmentRefreshTask(this, fragment));
        }

    }
}
