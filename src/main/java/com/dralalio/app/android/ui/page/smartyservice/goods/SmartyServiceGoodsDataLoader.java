/*
 * Fetches pages of recommended goods for one context id from the network, with no local cache.
 * loadData requests the page chosen by getPage(append) and moves the answer to the main thread. It
 * then reports either a list message or an error message through the callback.
 */
package com.dralalio.app.android.ui.page.smartyservice.goods;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.controller.api.SmartServiceApi;
import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.utils.RequestUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 美搭推荐单品列表数据 Loader, network only.
 */
public class SmartyServiceGoodsDataLoader extends BaseDataLoader<CYZSGoods> {

    private Subscription subscription;

    private String contextId;

    public SmartyServiceGoodsDataLoader(String contextId) {
        this.contextId = contextId;
    }

    /**
     * Each new request replaces the handle, so only the latest one can be cancelled.
     */
    @Override
    protected void loadData(final ResultCallback<CYZSGoods> callback, final boolean append) {
        // The context id fixed at construction goes with every page request, and pageSize comes
        // from the base loader.
        subscription = SmartServiceApi.getGoodsList(contextId, getPage(append), pageSize, SmartyServiceGoodsListModel.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SmartyServiceGoodsListModel>() {
                    @Override
                    public void onNext(SmartyServiceGoodsListModel model) {
                        // A response without a list counts as an empty page of size 0.
                        List<CYZSGoods> goods = model.list == null ? new ArrayList<CYZSGoods>() : model.list;
                        int appendNum = getAppendNum(append, goods, 1);
                        callback.onResult(DataMessage.ofList(goods.size(), appendNum, getTotalNum(), dataList));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the exception's message reaches the callback.
                        callback.onResult(DataMessage.<CYZSGoods>ofError(e.getMessage()));
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    protected boolean hasLocalData(ResultCallback<CYZSGoods> callback) {
        // This is always false; the loader keeps no local copy.
        return false;
    }

    @Override
    protected void onPreLoad(List<CYZSGoods> list, int status) {
    }

    @Override
    protected void onPostLoad(List<CYZSGoods> list, int status) {
    }

    public void cancelRequest() {
        // Before any loadData call, subscription is still null.
        RequestUtils.cancelRequest(subscription);
    }
}
