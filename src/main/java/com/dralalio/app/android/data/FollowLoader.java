/*
 * Loads the follow feed page by page from the network, and from FollowDb in hasLocalData. That
 * method reads a page of cached follows and restores the shop-keeper list and its more link from
 * settings saved by FollowResponseHandler. It rebuilds each follow's image, thread and media lists
 * from their stored JSON before reporting. With cache type 1, onPreLoad and onPostLoad write the
 * list back to FollowDb.
 */
package com.dralalio.app.android.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.bean.CYZSFollowImage;
import com.dralalio.app.android.bean.ThreadImage;
import com.dralalio.app.android.controller.SocialController;
import com.dralalio.app.android.db.FollowDb;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.main.followSuit.bean.FollowShopKeeperModel;
import com.dralalio.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 关注数据加载器
 */
public class FollowLoader extends BaseDataLoader<CYZSFollow> {

    private SocialController followController;

    public BaseActivity activity;
    /**
     * Set from a reply's footer object by the response handler; null until a reply carries one.
     */
    public CYZSFollow footerItem;

    /**
     * Refilled in key order from the cached or fetched map, and cleared only when a non-empty map
     * arrives.
     */
    public List<FollowShopKeeperModel> shopKeepers = new ArrayList<FollowShopKeeperModel>();
    public String moreLink;

    public FollowLoader(BaseActivity activity) {
        super();

        followController = SocialController.getInstance(AppContext.baseContext);
        this.activity = activity;
    }

    @Override
    public void loadData(ResultCallback<CYZSFollow> callback, boolean isRefresh) {
        followController.getFollowFeed(getPage(isRefresh), getPageSize(), new FollowResponseHandler(this, isRefresh, callback));
    }

    /**
     * Fixed at 20; the same size limits both the database page in hasLocalData and each network
     * request.
     */
    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSFollow> callback) {
        List<CYZSFollow> follows = FollowDb.queryPage(getTotalNum(), getPageSize());
        // An empty page returns false without calling the callback.
        if (follows.isEmpty()) return false;

        // 读取缓存中的key_follow_suit_shop_keeper
        String json = AppSettings.getInstance().getString("key_follow_suit_shop_keeper");
        if (!TextUtils.isEmpty(json)) {
            // The settings value is the followUsers JSON saved by FollowResponseHandler, parsed
            // back into a key-to-model map.
            Map<Integer, FollowShopKeeperModel> map = new Gson().fromJson(json, new FollowShopKeeperMapToken(this).getType());
            if (map != null && !map.isEmpty()) {
                // Shop keepers and the cached more link are replaced only when the saved map has
                // entries, the same condition under which the handler saves the link.
                shopKeepers.clear();

                List<Integer> keys = new ArrayList<Integer>(map.keySet());
                Collections.sort(keys, new BoardIntComparator(this));	//对keys进行排序
                for (int key : keys) {
                    shopKeepers.add(map.get(key));
                }

                // 缓存更多连接
                moreLink = AppSettings.getInstance().getString("key_follow_suit_shop_keeper_more_link");
            }
        }

        for (CYZSFollow follow : follows) {
            if (!TextUtils.isEmpty(follow.imagesJson)) {
                // Images are cleared before refilling; the thread and media lists below are only
                // appended to.
                if (follow.images == null) {
                    follow.images = new ArrayList<CYZSFollowImage>();
                }
                JSONObject imagesJson = JsonUtils.parseObject(follow.imagesJson);
                ArrayList<CYZSFollowImage> images = CYZSFollowImage.parseListFromJSON(imagesJson);
                if (images != null) {
                    follow.images.clear();
                    follow.images.addAll(images);
                }
            }

            if (!TextUtils.isEmpty(follow.threadListJson)) {
                if (follow.threadImages == null) {
                    follow.threadImages = new ArrayList<ThreadImage>();
                }
                JSONObject threadListJson = JsonUtils.parseObject(follow.threadListJson);
                if (threadListJson != null) {
                    follow.threadImages.addAll(ThreadImage.parseListFromJSON(threadListJson));
                }
            }

            if (!TextUtils.isEmpty(follow.mediasJson)) {
                if (follow.mediaImages == null) {
                    follow.mediaImages = new ArrayList<CYZSFollow.MediaImage>();
                }
                JSONObject mediaListJson = JsonUtils.parseObject(follow.mediasJson);
                if(mediaListJson != null) {
                    follow.mediaImages.addAll(CYZSFollow.MediaImage.parseListFromJSON(mediaListJson));
                }
            }
        }

        // Cache type 0, which the onPreLoad and onPostLoad overrides here ignore.
        int count = getAppendNum(true, follows, 0);
        callback.onResult(DataMessage.ofList(follows.size(), count, getTotalNum(), dataList));
        return true;
    }

    @Override
    protected void onPreLoad(List<CYZSFollow> follows, int cacheType) {
        // Only network data (cache type 1) is saved in this hook, and only when currentPage equals
        // 2.
        if (1 == cacheType && currentPage == 2) {
            FollowDb.replaceAll(follows);
        }
    }

    @Override
    protected void onPostLoad(List<CYZSFollow> follows, int cacheType) {
        if (1 == cacheType) {
            FollowDb.replaceAll(follows);
        }
    }

    @Override
    protected boolean isDbFirst() {
        return false;
    }

}
