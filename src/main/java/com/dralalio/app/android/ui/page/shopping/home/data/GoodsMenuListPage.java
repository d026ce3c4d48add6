/*
 * Loads the list in two phases: menu pages first, then daily picks pages once a menu page brings
 * back no rows. loadData picks the request by dailyPhase, and the matching mapper turns the
 * response into a GoodsAdapterModel. appendList then advances the page counter and switches the
 * phase. A refresh resets both flags, so loading starts again from menu page 1, and cancel stops
 * either request.
 */
package com.dralalio.app.android.ui.page.shopping.home.data;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.GoodsApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.shopping.daily.bean.GoodsDailyListModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsAdapterModel;
import com.dralalio.app.android.ui.page.shopping.home.bean.GoodsMenuModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;

import java.util.List;

/**
 * 列表头部的加载器
 *
 */
public class GoodsMenuListPage extends BaseListLoader {

    private Subscription menuSubscription;
    private Subscription dailySubscription;

    private int menuPage;
    private int dailyPage;

    public boolean showingDaily = false;//当前是否在展示日常精选

    public boolean dailyPhase = false;//当前请求页面是否已进入拉取日常精选数据阶段

    public boolean menuExhausted = false;//普通列表数据是否已经拉取完成

    @Override
    public CYZSBaseListModel createListModel() {
        return newAdapterModel();
    }

    public GoodsAdapterModel newAdapterModel() {
        return new GoodsAdapterModel();
    }

    @Override
    protected void loadData(rx.Observer loader, boolean isLoadMore) {
        // A refresh always returns to the menu phase.
        if (!isLoadMore) {
            dailyPhase = false;
            menuExhausted = false;
        }

        if (!dailyPhase) {//普通列表
            // Requests 20 menu rows per page. The mapper runs on the io thread and the result is
            // delivered on the main thread.
            menuSubscription = GoodsApi.createSecondaryApiService().getMenu(GoodsMenuModel.class, resolvePage(isLoadMore), 20) //请求菜单
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .map(new GoodsMenuMapper(this))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(loader);
        } else {//日常精选阶段
            // dailyPage is set to 1 by appendList when the phase switches, before this branch can
            // run.
            dailySubscription = GoodsApi.createSecondaryApiService().
                    getDailyGoods(dailyPage, GoodsDailyListModel.class)//拉取每日精选
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .map(new GoodsDailyMapper(this))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(loader);
        }
    }

    private int resolvePage(boolean isLoadMore) {
        // A refresh resets menuPage and the inherited currentPage to 1, while load more keeps the
        // menuPage that appendList last advanced.
        menuPage = isLoadMore ? menuPage : 1;
        currentPage = isLoadMore ? currentPage : 1;
        return menuPage;
    }

    @Override
    public int appendList(boolean isLoadMore, List data, int totalNumber) {
        // Example: a refresh asks for menu page 1, and this bumps menuPage to 2. When a later menu
        // page comes back empty, the phase flips. The next load requests daily page 1, and this
        // then bumps dailyPage to 2.
        if (dailyPhase) {
            ++dailyPage;
        } else {
            ++menuPage;

            if (data == null || data.size() == 0) {
                if (!dailyPhase)
                    menuExhausted = true;//普通列表部分结束

                dailyPhase = true;//阶段从普通列表切换到日常精选列表
                dailyPage = 1;//日常精选列表从第一页开始拉取
            }
        }

        return super.appendList(isLoadMore, data, totalNumber);
    }

    @Override
    protected void onItemsChanged(List loadData, int totalNum) {

    }

    @Override
    protected void onItemsAdded(List loadData, int totalNum) {

    }

    @Override
    protected boolean loadFromCache(rx.Observer refreshLoader) {
        return false;
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(menuSubscription);
        RequestUtils.cancelRequest(dailySubscription);
    }
}
