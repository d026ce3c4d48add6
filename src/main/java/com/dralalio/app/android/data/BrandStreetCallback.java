/*
 * Handles the brand-street list reply for BrandStreetLoader. On success it reads the data object,
 * copies the page-one header fields onto the loader, and picks a list parser from the loader's
 * type. It then hands the parsed list, with the refresh flag, to owner.deliver. A failure, a
 * network error and an API error each become a DataMessage.ofError that goes straight to the
 * callback with a fixed message.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSImageRatio;
import com.dralalio.app.android.bean.CYZSPagerTab;
import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.bean.CYZSUserBrand;
import com.dralalio.app.android.controller.ControllerException;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.brandstreet.BrandStreetSection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class BrandStreetCallback extends JsonResponseHandler {

    /**
     * owner is written to directly and supplies the page number and type; refresh and callback are
     * passed through unchanged to deliver.
     */
    final BrandStreetLoader owner;
    final boolean refresh;
    final ResultCallback callback;

    BrandStreetCallback(BrandStreetLoader owner, boolean refresh, ResultCallback callback) {
        this.owner = owner;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject json = response.optJSONObject("data");
        if (json != null) {

            // Header fields are set only when the request was for page 1, so loading later pages
            // keeps the first page's title, share data, banners and tabs.
            if (owner.getPage(refresh) == 1) {
                owner.title = json.optString("title");
                owner.shareLink = json.optString("shareLink");
                owner.shareImage = json.optString("shareImage");
                owner.shareContent = json.optString("shareContent");
                owner.banner = CYZSImage.parseObjectFromJSON(json.optJSONObject("banner"));
                owner.banners = BrandStreetSection.parseList(json.optJSONObject("banners"));
                owner.tabs = CYZSPagerTab.parseListFromJSON(json.optJSONObject("tabList"));
            }

            // aspectRatio is checked on every page but replaces the stored value only when the key
            // is present; a missing key keeps the earlier ratio.
            if (json.has("aspectRatio")) {
                owner.aspectRatio = CYZSImageRatio.parseObjectFromJSON(json.optJSONObject("aspectRatio"));
            }

            // Types 1 to 4 read goodsList, 5 and 6 read suitList, 7 reads userList and 8 gives an
            // empty list; any other type leaves list null, which deliver treats the same as an
            // empty result.
            List list = null;
            switch (owner.type) {
                case 1:
                case 2:
                case 3:
                case 4:
                    list = CYZSGoods.parseListFromJson(json.optJSONObject("goodsList"), -1);
                    break;
                case 5:
                case 6:
                    list = CYZSSuit.parseSuitListFromJSON(json.optJSONObject("suitList"));
                    break;
                case 7:
                     list = CYZSUserBrand.parseToList(json.optJSONObject("userList"));
                    break;
                case 8:
                    list = new ArrayList();
                    break;
            }
            owner.deliver(callback, list, refresh);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // When the throwable's message is null or empty, a fixed retry message is sent instead.
        String errorMsg = error.getMessage();
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "请求失败了，请重试~";
        }
        callback.onResult(DataMessage.ofError(errorMsg));
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        callback.onResult(DataMessage.ofError("你的网络不太给力哦~"));
    }

    @Override
    public void onApiError(ControllerException error) {
        callback.onResult(DataMessage.ofError("您还没有登录！"));
    }
}
