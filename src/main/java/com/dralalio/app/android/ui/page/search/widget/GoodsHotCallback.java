/*
 * Handles the reply to the keyword-by-type request from SearchRecommendView.loadRemoteHotKeys. On
 * success it reads the data object and parses the section that matches searchType. It may hand an
 * advertisement image to a SearchGoodsActivity, then posts a GoodsHotRunnable to the UI thread to
 * deliver the result. Failures and network errors go to the view's resultListener instead.
 */
package com.dralalio.app.android.ui.page.search.widget;

import android.accounts.NetworkErrorException;
import android.app.Activity;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.SearchGoodsHot;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.search.goods.SearchGoodsActivity;
import com.dralalio.app.android.ui.page.search.index.SearchActivity;

import org.json.JSONObject;

class GoodsHotCallback extends JsonResponseHandler {
    final SearchRecommendView owner;
    /**
     * This is the remote type, not the view's type: loadHotKeysByType sends 1 for view type 2, 2
     * for view type 3 and 4 for view type 4.
     */
    final int searchType;

    GoodsHotCallback(SearchRecommendView owner, int searchType) {
        this.owner = owner;
        this.searchType = searchType;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        JSONObject json = jsonObject.optJSONObject("data");
        SearchGoodsHot hotObj = null;
        // Any other value leaves hotObj null, so nothing is posted below.
        switch (searchType) {
            case 1:
                hotObj = SearchGoodsHot.parseGoodsObjFromJson(json.optJSONObject("goods"));
                break;
            case 2:
                hotObj = SearchGoodsHot.parseSuitObjFromJson(json.optJSONObject("suit"));
                break;
            case 4:
                hotObj = SearchGoodsHot.parseUserObjFromJson(json.optJSONObject("user"));
                break;
        }

        // 是否需要显示广告图片
        CYZSImage image = CYZSImage.parseObjectFromJSON(json.optJSONObject("advertisementImage"));
        if (image != null) {
            String image2 = AppSettings.getInstance().getStringWithDefault("search_advertise", "");

            // Posts the image when the showAdvertise flag is set or when the stored
            // search_advertise value differs from this image, and only when the view sits in a
            // SearchGoodsActivity.
            if ((SearchActivity.showAdvertise || !image2.equals(image.image)) && owner.getContext() instanceof SearchGoodsActivity) {
                ((SearchGoodsActivity) owner.getContext()).postImage(image);
            }

        }

        // Needs an Activity to reach the UI thread; a null parse result or a non-Activity context
        // means the listener and grid get nothing.
        if (hotObj != null && owner.context instanceof Activity) {
            ((Activity)owner.context).runOnUiThread(new GoodsHotRunnable(this, hotObj));
        }
    }

    @Override
    public void onFailure(Throwable exception, String message) {
        if (owner.resultListener != null) {
            owner.resultListener.onError(exception, message);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        super.onNetworkError(e);
        if (owner.resultListener != null) {
            // Reports the exception's cause, which is null when none was set, with an empty
            // message.
            owner.resultListener.onError(e.getCause(), "");
        }

    }
}
