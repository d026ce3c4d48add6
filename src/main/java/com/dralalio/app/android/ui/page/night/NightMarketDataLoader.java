/*
 * Loads a night market's content page by page, group by group, through NightMarketController and
 * flattens it into one list for display. requestData sends the current group and page cursor, and
 * the response is parsed here by parseResponse, which updates the shared detail and rebuilds
 * items. parseResponse then fills pageCounts and advances the cursor, or sets reachedEnd. Call
 * setLoadState or resetPaging before a fresh load so the next parse starts again at page 1 and
 * counts the whole list as new.
 */
package com.dralalio.app.android.ui.page.night;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.TimeLeftModel;
import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.bean.nightmarket.NightMarketGroup;
import com.dralalio.app.android.controller.NightMarketController;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DataSource;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.night.bean.NightMarketGroupTitleModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.dralalio.app.android.bean.nightmarket.NightMarketGroup$GroupBanner;
public class NightMarketDataLoader extends DataSource<NightMarketGroup> {
    
    private NightMarketController controller;
    public BaseActivity activity;
    public String nightMarketId;

    /**
     * Set by resetPaging and cleared at the end of every parse, so only the first response after a
     * reset sees it as true.
     */
    public boolean refreshPending;
    /**
     * currentGroup and page form the cursor for the next request; parseResponse advances them
     * after each response.
     */
    public int currentGroup;
    public int page = 1;
    private int pageSize = 20;
    /**
     * Maps a group index to its number of pages; its size is also used as the number of known
     * groups when moving to the next group.
     */
    public SparseIntArray pageCounts = new SparseIntArray();
    public boolean reachedEnd;
    /**
     * True loads every group in turn starting at group 0; false loads only the group chosen in
     * setLoadState.
     */
    public boolean isRefresh = true;
    
    public NightMarketDetail detail;
    /**
     * Flattened rows handed to the list adapter: group titles, banners, time-left rows, goods and
     * suits.
     */
    public List<Object> items = new ArrayList<>();
    
    public NightMarketDataLoader(BaseActivity activity,
                                 String nightMarketId) {
        this.controller = NightMarketController.getInstance(AppContext.baseContext);
        this.activity = activity;
        this.nightMarketId = nightMarketId;
    }

    @Override
    protected boolean isLocalDataFirst(DataCallback dataCallback) {
        return false;
    }

    @Override
    protected void onItemsLoaded(List list,
                                 int reason) {
        
    }

    @Override
    protected void onItemsCleared(List list,
                                  int reason) {

    }

    /**
     * A refresh always restarts at group 0 and ignores groupIndex; paging is reset in both modes.
     */
    public void setLoadState(boolean isRefresh, int groupIndex) {
        resetPaging();
        
        if (isRefresh) {
            this.isRefresh = true;
            this.currentGroup = 0;
        } else {
            this.isRefresh = false;
            this.currentGroup = groupIndex;
        }
    }
    
    @Override
    public void requestData(DataCallback dataCallback,
                            boolean reload) {
        // The callback keeps this loader and the caller's callback, so the response can be parsed
        // here and the result reported back.
        controller.getInfo(nightMarketId, currentGroup, page, pageSize, new NightMarketLoadCallback(this, dataCallback));
    }

    int parseResponse(JSONObject resultJson) {
        detail = NightMarketDetail.parseObjectFromJSON(
                resultJson.optJSONObject("data"),
                currentGroup, page, detail, refreshPending, isRefresh);

        // Count of rows added compared with the previous list size.
        int count = rebuildItems();

        if (page == 1) {
            // Only the first page of group 0 seeds the counts, and only while none are known:
            // every group gets one page, so pageCounts.size() then equals groupCount.
            if (currentGroup == 0 && detail.groupCount > 0 && pageCounts.size() == 0) {
                for (int i = 0; i < detail.groupCount; i++) {
                    pageCounts.put(i, 1);
                }
            }
            
            if (isRefresh) {
                if (currentGroup < detail.marketGroups.size()) {
                    int groupCount = detail.marketGroups.get(currentGroup).count;
                    // Ceiling division: a count of 45 with pageSize 20 gives 2 + 1 = 3 pages; a
                    // count of 40 gives exactly 2.
                    int pageCount = groupCount / pageSize
                            + (groupCount % pageSize == 0 ? 0 : 1);
                    pageCounts.put(currentGroup, pageCount);
                }

            } else if (!detail.marketGroups.isEmpty()) {
                // In single-group mode the chosen group comes back first in the response, so its
                // count sets the pages for currentGroup.
                int groupCount = detail.marketGroups.get(0).count;
                int pageCount = groupCount / pageSize
                        + (groupCount % pageSize == 0 ? 0 : 1);
                pageCounts.put(currentGroup, pageCount);
                reachedEnd = detail.isGroupMode && pageCount == 1;
            }
        }

        // Next page in the same group if one is left; otherwise single-group mode stops, and full
        // mode moves to the next group. For example, with pageCounts {0:3, 1:1}, page 3 of group 0
        // leads to group 1, page 1; after that group 2 is past size 2, so reachedEnd is set.
        if (page < pageCounts.get(currentGroup)) {
            ++page;
        } else if (detail.isGroupMode && !isRefresh) {
            reachedEnd = true;

        } else {
            ++currentGroup;

            if (currentGroup < pageCounts.size() && pageCounts.get(currentGroup) > 0) {
                page = 1;

            } else {
                reachedEnd = true;
            }
        }
        
        refreshPending = false;

        return count;
    }

    /**
     * 重置集合
     */
    private int rebuildItems() {
        // After a reset the list is emptied first, so oldItemCount is 0 and the whole rebuilt list
        // counts as new.
        if (refreshPending) {
            items.clear();
        }
        
        int oldItemCount = items.size();
        items.clear();
        // Each group adds its rows in a fixed order: title, banners, time-left row, goods, then
        // suits.
        for (int i = 0; i < detail.marketGroups.size(); i++) {
            NightMarketGroup group = detail.marketGroups.get(i);
            
            // 分组标题
            if (!TextUtils.isEmpty(group.title)) {
                NightMarketGroupTitleModel titleModel = new NightMarketGroupTitleModel(group.title, group.subTitle);
                items.add(titleModel);
            }
            
            // 添加活动横图
            if (group.groupBanners != null && group.groupBanners.size() > 0) {
                for (int j = 0; j < group.groupBanners.size(); j++) {
                    NightMarketGroup$GroupBanner gb = group.groupBanners.get(j);
                    items.add(gb);
                }
            }
            
            // 添加活动时间
            if (group.startTimeLeft > 0 || group.endTimeLeft >= 0) {
                TimeLeftModel timeLeftModel = new TimeLeftModel(group.startTimeLeft, group.endTimeLeft);
                items.add(timeLeftModel);
            }

            // 添加商品
            if (group.goodsList != null && group.goodsList.size() > 0) {
                items.addAll(group.goodsList);
            }

            // 添加套装
            if (group.suitList != null && group.suitList.size() > 0) {
                items.addAll(group.suitList);
            }
        }
        
        // Can be negative if the rebuilt list is shorter than before.
        return items.size() - oldItemCount;
    }

    /**
     * 重置分页
     */
    public void resetPaging() {
        reachedEnd = false;
        refreshPending = true;
        page = 1;
        pageIndex = 1;
    }
}
