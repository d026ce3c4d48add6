/*
 * Loads pages of posts from BroadcastController for one category and an optional user, and mirrors
 * the all-category feed with no user into ShopkeeperBroadcastStore. The base loader drives
 * loadData, hasLocalData and the pre- and post-load hooks. Replies come back through
 * BroadcastListCallback, which reads currentPage, dataList and the activity field from this
 * loader. Only the unfiltered feed reads or writes the cache.
 */
package com.dralalio.app.android.ui.page.broadcast;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.ShopkeeperBroadcast;
import com.dralalio.app.android.controller.BroadcastController;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.db.ShopkeeperBroadcastStore;
import com.dralalio.app.android.ui.base.activity.BaseActivity;

import java.util.List;

public class BroadcastListLoader extends BaseDataLoader<ShopkeeperBroadcast> {
    private BroadcastController controller;
    private String userId, categoryId;
    public BaseActivity activity;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public BroadcastListLoader(BaseActivity activity, String userId) {
        controller = BroadcastController.getInstance(AppContext.baseContext);
        // Category "0" is the all-categories feed, the only one that uses the cache; setCategoryId
        // changes it for later loads.
        this.categoryId = "0";
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    protected void loadData(ResultCallback<ShopkeeperBroadcast> callback, boolean isPulledDown) {
        // The pull-down flag picks the page number through the base loader and is also passed on
        // as the callback's refresh flag.
        controller.getBroadcastList(categoryId, userId, getPage(isPulledDown), getPageSize(), new BroadcastListCallback(this, callback, isPulledDown));
    }

    @Override
    protected boolean hasLocalData(ResultCallback<ShopkeeperBroadcast> callback) {
        // 仅在未指定用户且为全部分类时读取缓存
        if (TextUtils.isEmpty(userId)) {
            List<ShopkeeperBroadcast> items = null;
            if ("0".equals(categoryId)) {
                // Reads a page-sized slice starting at the current total, so each cache read
                // carries on where the shown list ends.
                items = ShopkeeperBroadcastStore.getRange(getTotalNum(), getPageSize());
            }
            if (items != null && !items.isEmpty()) {
                // Answers from the cache and returns true; returning false makes the base loader
                // go to the network.
                callback.onResult(DataMessage.ofList(items.size(), getAppendNum(true, items, 0), getTotalNum(), dataList));
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onPreLoad(List<ShopkeeperBroadcast> items, int layer) {
        // 仅保存全部分类的帖子到缓存
        if (1 == layer && TextUtils.isEmpty(userId) && "0".equals(categoryId)) {
            // When currentPage is 2 the cache is replaced with these items; at any other page they
            // are added to it.
            if (2 == currentPage) {
                ShopkeeperBroadcastStore.replaceAll(items);
            } else {
                ShopkeeperBroadcastStore.saveAll(items);
            }
        }
    }

    @Override
    protected void onPostLoad(List<ShopkeeperBroadcast> items, int layer) {
        if (1 == layer && TextUtils.isEmpty(userId) && "0".equals(categoryId)) {
            // After a layer 1 load of the unfiltered feed, the whole cache is replaced with the
            // given items.
            ShopkeeperBroadcastStore.replaceAll(items);
        }
    }

}
