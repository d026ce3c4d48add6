/*
 * Loads paged forum home cards for one tab, identified by tabKey and a type. Network replies go
 * through ForumHomeCallback, which calls parseHomeItems. That method stores the raw first-page
 * JSON in preferences under a key built from the tab and refreshes the banner list. hasLocalData
 * reads that stored JSON back to show cached cards before the network answers, but only while
 * dataList is empty.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.dralalio.app.android.bean.Advert;
import com.dralalio.app.android.bean.forumhome.ForumHomeItemBean;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.PrefsUtils;
import com.dralalio.common.util.CollectionUtils;
import com.dralalio.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ForumHomeLoader extends BaseDataLoader<ForumHomeItemBean> {
    BaseActivity activity;
    private int type;
    private String tabKey;
    /**
     * Cleared and refilled on every first-page parse, whether the data comes from the network or
     * from the preference cache.
     */
    public ArrayList<Advert> banners = new ArrayList<>();

    public ForumHomeLoader(BaseActivity activity, int type, String key) {
        this.type = type;
        this.tabKey = key;
        this.activity = activity;
    }

    @Override
    protected boolean hasLocalData(ResultCallback<ForumHomeItemBean> callback) {
        // Cards already in dataList mean no cached preview is shown.
        if (dataList != null && !dataList.isEmpty()) {
            return false;
        }

        // keepCache is false, so reading the cache does not write it back.
        List<ForumHomeItemBean> homeItems = parseHomeItems(JsonUtils.parseObject(PrefsUtils.getString("forum_home_tab_" + tabKey)), false);
        if (homeItems == null || homeItems.isEmpty()) {
            return false;
        }

        // Status 0 marks a cached result. The items are passed to getAppendNum as a refresh, and
        // returnNum is left unset.
        DataMessage data = new DataMessage();
        data.status = 0;
        data.appendNum = getAppendNum(true, homeItems, data.status);
        data.totalNum = getTotalNum();
        data.dataList = dataList;
        callback.onResult(data);

        return true;
    }

    @Override
    protected void loadData(ResultCallback<ForumHomeItemBean> callback, boolean refresh) {
        // With an empty tabKey no request is sent and the callback is never called.
        if (!TextUtils.isEmpty(tabKey)) {
            ForumController.getInstance(activity).getCardList(tabKey, type, getPage(refresh), pageSize,
                    new ForumHomeCallback(this, callback, refresh));
        }
    }

    @Override
    protected void onPreLoad(List<ForumHomeItemBean> entities, int statusCode) {

    }

    @Override
    protected void onPostLoad(List<ForumHomeItemBean> entities, int statusCode) {

    }

    /**
     * Returns an empty list when data is null. keepCache decides whether a first-page reply is
     * saved to preferences.
     */
    List<ForumHomeItemBean> parseHomeItems(JSONObject data, boolean keepCache) {
        List<ForumHomeItemBean> items = new ArrayList<>();
        if (data != null) {
            // The cache write and the banner reset happen only while the loader's currentPage is
            // 1.
            if (currentPage == 1) {
                if (keepCache) {
                    PrefsUtils.putString("forum_home_tab_" + tabKey, data.toString());
                }
                banners.clear();
                ArrayList<Advert> bs = Advert.parseListFromJSON(data.optJSONObject("banners"));
                if (bs != null) {
                    banners.addAll(bs);
                }
            }

            // For type 0, list is read as an object whose values are cards under arbitrary keys;
            // each value that parses is kept and nulls are skipped. Other types hand list to
            // parseJsonToList as a whole.
            if (type == 0) {
                JSONObject itemObjs = data.optJSONObject("list");
                if (itemObjs != null) {
                    for (String key : CollectionUtils.toList(itemObjs.keys())) {
                        ForumHomeItemBean item = ForumHomeItemBean.parseJsonToObj(itemObjs.optJSONObject(key));
                        if (item != null) {
                            items.add(item);
                        }
                    }
                }
            } else {
                items = ForumHomeItemBean.parseJsonToList(data.optJSONObject("list"));
            }
        }
        return items;
    }
}
