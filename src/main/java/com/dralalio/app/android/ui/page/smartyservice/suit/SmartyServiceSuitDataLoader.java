/*
 * List loader that fetches recommended suits for one context id, page by page, from
 * SmartServiceApi. Results are parsed into SmartyServiceSuitListModel and delivered to the
 * caller's observer on the Android main thread. There is no cache, and cancel stops the request
 * that was started most recently.
 */
package com.dralalio.app.android.ui.page.smartyservice.suit;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.SmartServiceApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.List;

/**
 * 美搭推荐组合列表数据 Loader
 *
 */
public class SmartyServiceSuitDataLoader extends BaseListLoader {

    private Subscription subscription;

    private String contextId;

    public SmartyServiceSuitDataLoader(String contextId) {
        this.contextId = contextId;
    }

    @Override
    public CYZSBaseListModel createListModel() {
        return createSuitListModel();
    }

    public SmartyServiceSuitListModel createSuitListModel() {
        return new SmartyServiceSuitListModel();
    }

    @Override
    protected void loadData(Observer callback, boolean isRefresh) {
        // getPage(isRefresh) picks the page to request; the subscription is kept so that cancel
        // can stop it. Each call overwrites the previous one.
        subscription = SmartServiceApi.getSuitList(contextId, getPage(isRefresh), pageSize, SmartyServiceSuitListModel.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Returning false reports that nothing came from cache, so every load goes to the network.
     */
    @Override
    protected boolean loadFromCache(Observer callback) {
        return false;
    }

    @Override
    protected void onItemsChanged(List listData, int grade) {

    }

    @Override
    protected void onItemsAdded(List listData, int grade) {

    }

    /**
     * Only the latest subscription is held, so an earlier request overwritten by a later loadData
     * is not cancelled here.
     */
    @Override
    public void cancel() {
        RequestUtils.cancelRequest(subscription);
    }
}
