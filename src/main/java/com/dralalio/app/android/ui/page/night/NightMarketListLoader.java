/*
 * Pages through a night market's groups and builds one flat list of group titles, countdowns,
 * banners, goods and suits. NightMarketController fetches a page for the current groupIndex and
 * page. NightMarketLoadCallback hands the reply to parseResponse, which parses detail, rebuilds
 * items and moves page or groupIndex on for the next call. selectTab and resetPaging restart
 * paging, and resetPending makes the next parse start fresh.
 */
package com.dralalio.app.android.ui.page.night;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.TimeLeftModel;
import com.dralalio.app.android.bean.nightmarket.NightMarketDetail;
import com.dralalio.app.android.bean.nightmarket.NightMarketGroup;
import com.dralalio.app.android.controller.NightMarketController;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.night.bean.NightMarketGroupTitleModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.dralalio.app.android.bean.nightmarket.NightMarketGroup$GroupBanner;
/**
 * 夜市数据加载器
 */

public class NightMarketListLoader extends BaseDataLoader<NightMarketGroup> {

    private NightMarketController marketController;

    public String marketId;//夜市ID

    public int groupIndex;//夜市搭配id,0到groupCount，-1（全部推荐时为-1， 默认为0）
    public int tabPosition;//用户页面交互选中的tab
    public int page = 1;//当前组的页码，从1到pageCount

    /**
     * Page size sent with each request and used to turn a group's item count into a page count.
     */
    private int pageSize = 20;
    public SparseIntArray pageCounts = new SparseIntArray();//各组的总页数
    /**
     * Set by parseResponse once the last page of the last reachable group has been read; cleared
     * by resetPaging.
     */
    public boolean reachedEnd;
    public List<Object> items;//列表中的所有数据，包含组标题，倒计时，组banner，商品，搭配
    public BaseActivity activity;
    public Boolean firstLoad; //是否是第一次加载
    public boolean allGroupsMode = true; //是否展示所有分组
    public boolean resetPending; //是否需要重新构建数据
    public NightMarketDetail detail;//当前夜市的详细数据，包含groupTabs, marketGroups

    public NightMarketListLoader(BaseActivity activity, String marketId) {
        marketController = NightMarketController.getInstance(AppContext.baseContext);
        items = new ArrayList<>();
        this.activity = activity;
        this.marketId = marketId;
        this.firstLoad = true;
    }

    public void selectTab(int position) {
        // Maps the tab position to its group index, falling back to 0 when detail or its tabs are
        // missing or the position is past the end.
        groupIndex = (detail == null || detail.groupTabs == null || position >= detail.groupTabs.size()) ?
                0 : detail.groupTabs.get(position).groupIndex;
        tabPosition = position;
        resetPaging();

        // All-groups mode holds when the tab stands for every group (index -1) or when there are
        // no tabs to pick from.
        allGroupsMode = groupIndex == -1 ||
                (detail == null || detail.groupTabs == null || (detail.groupTabs != null && detail.groupTabs.isEmpty()));
    }

    @Override
    public void loadData(final ResultCallback callback, boolean refresh) {
        marketController.getNightMarketInfo(marketId, groupIndex, page, pageSize, firstLoad, new NightMarketLoadCallback(this, callback));
    }

    @Override
    protected boolean hasLocalData(final ResultCallback callback) {
        return false;
    }

    @Override
    protected void onPreLoad(List list, int count) {

    }

    @Override
    protected void onPostLoad(List list, int count) {

    }

    public NightMarketDetail getDetail() {
        if (detail == null) {
            detail = new NightMarketDetail();
            detail.nightMarketId = marketId;
        }
        return detail;
    }

    int parseResponse(JSONObject response) {
        if (groupIndex == -1) {
            groupIndex = 0;
        }
        detail = NightMarketDetail.parseObjectFromJSON(response.optJSONObject("data"),
                groupIndex, page, detail, resetPending, allGroupsMode, firstLoad);
        detail.nightMarketId = marketId;
        // Items are rebuilt from the fresh detail before paging moves on, so the returned count
        // belongs to this response.
        int count = rebuildItems();
        if (page == 1) {//第一次刷新新数据的时候需要填充pageCounts
            //初次加载，确定各标签里面的数量，每个子标签只有一页
            if(tabPosition == 0 && detail.groupCount > 0 && pageCounts.size() == 0) {
                // On the first page of tab 0, with nothing recorded yet, every group gets one page
                // so the group-advance step below can find it.
                for (int i = 0; i < detail.groupCount; i++) {
                    pageCounts.put(i, 1);
                }
            }
            //首次加载时根据第一个groupTab判断是否为全部数据模式
            if (firstLoad) {
                if (detail.groupTabs.size() > 0) {
                    allGroupsMode = detail.groupTabs.get(0).groupIndex == -1;
                }
                firstLoad = false;
            }
            //全部数据模式
            if (allGroupsMode){
                if (groupIndex < detail.marketGroups.size()) {
                    int totalCount = detail.marketGroups.get(groupIndex).count;
                    // Ceiling division: 45 items at 20 a page gives 2 + 1 = 3 pages; 0 items gives
                    // 0, which is stored as 1.
                    int pageCount = totalCount / pageSize + ((totalCount % pageSize == 0) ? 0 : 1);
                    pageCounts.put(groupIndex, pageCount == 0 ? 1 : pageCount);
                }
            } else {
                //选中单个tab，只计算第一组的页数
                if (!detail.marketGroups.isEmpty()) {
                    // Only the first returned group is counted, and its page total is stored under
                    // the selected groupIndex.
                    int totalCount = detail.marketGroups.get(0).count;
                    int pageCount = totalCount / pageSize + ((totalCount % pageSize == 0) ? 0 : 1);
                    pageCounts.put(groupIndex, pageCount == 0 ? 1 : pageCount);
                    reachedEnd = detail.isGroupMode && pageCount == 1;//如果是组分页模式，并且页数为1
                }
            }
        }

        // Example: with 3 pages recorded and page 1 just read, the next request asks for page 2;
        // after page 3 the group is done.
        if (page < pageCounts.get(groupIndex)) {//当前页小于总页数，
            page ++;
        } else {//当前组已加载完
            if (detail.isGroupMode && !allGroupsMode) {//如果是组分页模式，并且不是全局模式
                reachedEnd = true;
            } else {
                groupIndex ++;
                // The next group is loaded from page 1 only if it lies below groupCount and has a
                // recorded page total; otherwise nothing is left.
                if (groupIndex < detail.groupCount && pageCounts.get(groupIndex) > 0) {
                    // 下一组仍有数据，仍然从1开始
                    page = 1;
                } else {//上面条件都不满足，确定已经加载完了
                    reachedEnd = true;
                }
            }
        }

        resetPending = false;//获取完一页数据后置为false
        return count;
    }

    //根据夜市详情创建各种标签条目items
    private int rebuildItems(){
        if (resetPending) {//清空队列
            items.clear();
        }
        // startCount is taken before the rebuild, so the result is the growth in items, e.g. 40
        // before and 65 after gives 25; after a reset it starts from 0.
        int startCount = items.size();//记录原数量
        items.clear();
        // Each group adds, in order, its title, countdown, banners, goods and suits, following the
        // order of marketGroups.
        for (int i = 0; i < detail.marketGroups.size(); i++) {
            //组 data
            NightMarketGroup group = detail.marketGroups.get(i);
            //组标题
            if (!TextUtils.isEmpty(group.title)) {
                NightMarketGroupTitleModel titleModel = new NightMarketGroupTitleModel(group.title, group.subTitle);
                items.add(titleModel);
            }
            //倒计时
            if ((group.startTimeLeft > 0 || group.endTimeLeft >= 0) && group.isShowGoodsCountDown) {
                // A countdown row is added when the group asks for one and either the start is
                // still ahead or the end time left is 0 or more.
                TimeLeftModel timeLeftModel = new TimeLeftModel(group.startTimeLeft, group.endTimeLeft);
                items.add(timeLeftModel);
            }
            //组banner
            if (group.banners != null && group.banners.size() > 0) {
                for (int j = 0; j < group.banners.size(); j++) {
                    NightMarketGroup$GroupBanner groupBanner = group.banners.get(j);
                    items.add(groupBanner);
                }
            }
            //商品
            if (group.goodsList != null && group.goodsList.size() > 0) {
                items.addAll(group.goodsList);
            }
            //搭配
            if (group.suitList != null && group.suitList.size() > 0) {
                items.addAll(group.suitList);
            }
        }
        return items.size() - startCount;
    }

    /**
     * Clears the end flag and restarts both page counters (page and currentPage), and marks the list for rebuilding.
     */
    public void resetPaging() {
        reachedEnd = false;
        resetPending = true;
        page = 1;
        currentPage = 1;
    }

}
