/*
 * Handles a follow-feed reply: it records the footer card on the loader and saves the followUsers
 * map to settings, rebuilding the loader's shop-keeper list from it. It then parses the list
 * object into follows and hands them on. With an activity the delivery runs on the UI thread
 * through DeliverListRunnable; without one, getAppendNum is called inline with cache type 1.
 * Failures and network errors become error messages for the callback.
 */
package com.dralalio.app.android.data;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.main.followSuit.bean.FollowShopKeeperModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class FollowResponseHandler extends JsonResponseHandler {

    final FollowLoader loader;
    final boolean isRefresh;
    final ResultCallback callback;

    FollowResponseHandler(FollowLoader loader, boolean isRefresh, ResultCallback callback) {
        this.loader = loader;
        this.isRefresh = isRefresh;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // A null response produces no callback.
        if (response == null) {
            return;
        }
        JSONObject data = response.optJSONObject("data");
        if (data.has("footer")) {
            // A fresh footer entry replaces any earlier one whenever a reply carries a footer; a
            // reply without one leaves the previous entry in place.
            loader.footerItem = new CYZSFollow();
            JSONObject item = response.optJSONObject("data").optJSONObject("footer");
            loader.footerItem.feedType = 0;
            loader.footerItem.imageFooter = item.optString("image");
            loader.footerItem.widthFooter = item.optInt("width");
            loader.footerItem.heightFooter = item.optInt("height");
            loader.footerItem.jumpLinkFooter = item.optString("jumpLink");
            loader.footerItem.jumpTipsFooter = item.optString("jumpTips");
        }
        // 获取店长的
        if (data.optJSONObject("followUsers") != null) {
            JSONObject item = data.optJSONObject("followUsers");
            // The raw JSON is saved before parsing, so FollowLoader.hasLocalData can rebuild the
            // same list from the same settings key.
            AppSettings.getInstance().putString("key_follow_suit_shop_keeper", item.toString());
            Map<Integer, FollowShopKeeperModel> map = new Gson().fromJson(item.toString(), new FollowShopKeeperTypeToken(this).getType());
            if (map != null && !map.isEmpty()) {
                // The existing list is replaced only when the parsed map has entries; an empty map
                // keeps the old shop keepers.
                loader.shopKeepers.clear();

                List<Integer> keys = new ArrayList<Integer>(map.keySet());
                // The map keys are ordered by AscendingIntComparator, and each key's model is
                // appended in that order.
                Collections.sort(keys, new AscendingIntComparator(this));	//对keys进行排序
                for (int key : keys) {
                    loader.shopKeepers.add(map.get(key));
                }

                // A missing followUserMoreLink gives an empty string from optString, and that
                // empty string is what gets saved.
                loader.moreLink = data.optString("followUserMoreLink");

                // 缓存更多连接
                AppSettings.getInstance().putString("key_follow_suit_shop_keeper_more_link", loader.moreLink);
            }
        }

        //list
        List<CYZSFollow> list = CYZSFollow.parseListFromJSON(data.optJSONObject("list"));
        // A null parse result ends the call without notifying the callback.
        if(list != null){
            if(loader.activity != null) {
                loader.activity.runOnUiThread(new DeliverListRunnable(this, list));
            } else {
                DataMessage msg = DataMessage.ofListNoJson(list.size(), loader.getAppendNum(isRefresh, list, 1), loader.getTotalNum(), loader.dataList);
                callback.onResult(msg);
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {

        String msg = error.getMessage();

        msg = TextUtils.isEmpty(msg) ? "请求失败了，请重试~" : msg;

        DataMessage dataMessage = DataMessage.ofError(msg);
        callback.onResult(dataMessage);

    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        DataMessage dataMessage = DataMessage.ofError("你的网络不太给力哦~");
        callback.onResult(dataMessage);
    }

}
