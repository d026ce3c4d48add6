/*
 * Loads goods lists of several kinds, selected by cyzsType: 4 calls getWeeklyHot, 5 searches by
 * keyword, 7 lists a category, 9 lists a tag, and any other value calls getGoodsList. Every kind
 * pages in 20s. Lists without extra conditions (see canLoadFromDb) are cached in GoodsDb:
 * hasLocalData serves a page from the database, and onPreLoad and onPostLoad write network results
 * back. GoodsWeeklyHotResponseHandler fills description, image and, for category lists, title back
 * into the public fields.
 */
package com.dralalio.app.android.data;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.db.GoodsDb;
import com.dralalio.app.android.utils.LogUtil;

import java.util.List;

public class GoodsWeeklyHotLoader extends BaseDataLoader<CYZSGoods>{

    private GoodsController controller;

    public int sortType;

    private String category;

    /**
     * The tag of tag lists (cyzsType 9); also the tag column of the GoodsDb cache.
     */
    String tag;

    public String title;

    public String description;

    public String image;

    /**
     * Search term sent only for cyzsType 5; callers set it before loading.
     */
    public String keyword;

    /**
     * Together with lng, -1 means no location; any other value turns off the database cache.
     */
    private double lat = -1;

    private double lng = -1;

    /**
     * -1 unless the tag constructor sets it; any other value turns off the cache.
     */
    public int tagType;

    /**
     * Chooses which request loadData sends and which GoodsDb partition is read and written.
     */
    int cyzsType;

    public GoodsWeeklyHotLoader(int cyzsType) {
        controller = GoodsController.getInstance(AppContext.baseContext);
        tagType = -1;
        this.cyzsType = cyzsType;
    }

    public GoodsWeeklyHotLoader(int sortType, int goodType, String category) {
        controller = GoodsController.getInstance(AppContext.baseContext);
        tagType = -1;
        this.sortType = sortType;
        this.category = category;
        this.cyzsType = goodType;
    }

    /**
     * Forces cyzsType 9, and cyzsType 9 is never cached, whatever the other arguments are.
     */
    public GoodsWeeklyHotLoader(String tag, int sortType, int tagType, double lat, double lng) {
        controller = GoodsController.getInstance(AppContext.baseContext);
        this.tag = tag;
        this.sortType = sortType;
        this.tagType = tagType;
        this.lat = lat;
        this.lng = lng;
        this.cyzsType = 9;
    }

    /**
     * Resets description and image to empty; the next response fills them again.
     */
    public void setTagAndSort(String tag, int sortType) {
        this.tag = tag;
        this.sortType = sortType;
        this.description = "";
        this.image = "";
    }

    /**
     * Points a category list at another category and sort order; the next load asks for them.
     */
    public void setCategory(String category, int sortType) {
        this.category = category;
        this.sortType = sortType;
    }

    @Override
    public void loadData(ResultCallback<CYZSGoods> callback, boolean refresh) {
        int page = getPage(refresh);
        LogUtil.debug("商品数据 getDataFromServer, page = "+page +", limit = "+getPageSize() +", tag = "+tag +", sortType = "+sortType);
        switch (cyzsType) {
            case 4:
                controller.getWeeklyHot(page, getPageSize(), createCallback(callback, refresh, cyzsType));
                break;
            case 5:
                controller.searchGoods(keyword, page, getPageSize(), createCallback(callback, refresh, cyzsType));
                break;
            case 7:
                controller.getGoodsListByCategory(category, sortType, page , getPageSize(), createCallback(callback, refresh, cyzsType));
                break;
            case 9:
                // Tag requests pass type 0 to the handler rather than cyzsType, so parsed goods
                // are tagged with 0 while the loader keeps 9.
                controller.getGoodsListByTag(tag, sortType, tagType, page , getPageSize() , lat, lng,  createCallback(callback, refresh, 0));
                break;
            default:
                controller.getGoodsList(page , getPageSize() ,  createCallback(callback , refresh , cyzsType));
                break;
        }
    }

    private JsonResponseHandler createCallback(ResultCallback<CYZSGoods> callback, boolean refresh, int type) {
        return new GoodsWeeklyHotResponseHandler(this, type ,refresh,  callback);
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSGoods> callback) {
        boolean b = false;
        if (canLoadFromDb()) {
            LogUtil.debug("商品数据 getDataFromDb, totalNum = "+getTotalNum() +", limit = "+getPageSize() +", cyzsType = "+cyzsType);
            // Reads the next page from the cache, starting at the number of items already loaded
            // (getTotalNum) and filtered by cyzsType, tag and sortType.
            List<CYZSGoods> list = GoodsDb.queryGoods(getTotalNum(), getPageSize(), cyzsType, tag, sortType);
            if (!list.isEmpty()) {
                // Cached rows are appended with status 0. The method returns true only when the
                // database had rows for this page.
                callback.onResult(DataMessage.ofList(list.size(), getAppendNum(true, list, 0), getTotalNum(), dataList));
                b = true;
            }
        }
        return b;
    }

    @Override
    protected void onPreLoad(List<CYZSGoods> list, int type) {
        // Only results of type 1 are stored. The first network page (currentPage is 2 after it)
        // replaces the cached set for this cyzsType, tag and sortType; later pages append with
        // saveGoodsList.
        if (1 == type && canLoadFromDb()) {
            if (2 == currentPage) {
                GoodsDb.replaceGoodsByCategory(list, cyzsType, tag, sortType);
            } else {
                GoodsDb.saveGoodsList(list, cyzsType);
            }
        }
    }

    @Override
    protected void onPostLoad(List<CYZSGoods> list, int type) {
        if (1 == type && canLoadFromDb()) {
            // Post-load results of type 1 replace the cached set for this cyzsType, tag and
            // sortType.
            GoodsDb.replaceGoodsByCategory(list, cyzsType, tag, sortType);
        }
    }

    @Override
    public int getPageSize() {
        // Fixed at 20; used for both network and database pages.
        return 20;
    }

    // 有额外筛选条件的列表不走本地缓存
    private boolean canLoadFromDb() {
        // Example: a loader built with cyzsType 4 keeps tagType and lat/lng at -1 and is cached.
        // Search (5), category (7) and tag (9) lists are not, and neither is any list with a
        // location or a tagType.
        return cyzsType != 5 && cyzsType != 9 && cyzsType != 7 && tagType == -1 && lat == -1 && lng == -1;
    }
}
