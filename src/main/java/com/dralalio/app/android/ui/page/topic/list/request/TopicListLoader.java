/*
 * List loader for topic lists that always fetches from the network and keeps no cache. loadData
 * requests a page for the stored category id on the io scheduler. It converts the model into
 * adapter rows on that thread and delivers the result on the main thread. The subscription is kept
 * so cancel can stop it. A category id left null or empty is sent as category 0.
 */
package com.dralalio.app.android.ui.page.topic.list.request;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.topic.list.model.TopicListModel;
import com.dralalio.app.android.utils.RequestUtils;

import kotlin.jvm.internal.Intrinsics;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.List;

public final class TopicListLoader extends BaseListLoader {
    private Subscription subscription;
    private String categoryId;

    /**
     * 创建一个空的model
     */
    @Override
    public CYZSBaseListModel createListModel() {
        // createModel always returns a TopicListModel, so this cast holds.
        return (CYZSBaseListModel) createModel();
    }

    public final TopicListLoader setCategoryId(String id) {
        this.categoryId = id;
        return this;
    }

    public TopicListModel createModel() {
        return new TopicListModel();
    }

    /**
     * 获取数据
     *
     * @param observer 观察者
     * @param isRefresh 是否是刷新
     */
    @Override
    protected void loadData(Observer observer, boolean isRefresh) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // Each load replaces the stored subscription, so cancel reaches only the latest request.
        this.subscription = TopicListApiHolder.instance.fetchTopicList(this.categoryId, getPage(isRefresh), getPageSize(), TopicListModel.class)
                .subscribeOn(Schedulers.io())
                .map((Func1) TopicListConverter.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 不使用缓存
     *
     * @param observer 数据回调
     * @return 始终返回false
     */
    @Override
    protected boolean loadFromCache(Observer observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        return false;
    }

    /**
     * 不保存缓存
     *
     * @param data
     * @param mainType
     */
    @Override
    protected void onItemsAdded(List data, int mainType) {
        // This hook and onItemsChanged store and read nothing; only the null check runs.
        Intrinsics.checkParameterIsNotNull(data, "data");
    }

    /**
     * 不读取缓存
     *
     * @param data
     * @param mainType
     */
    @Override
    protected void onItemsChanged(List data, int mainType) {
        Intrinsics.checkParameterIsNotNull(data, "data");
    }

    /**
     * 取消数据请求
     */
    @Override
    public void cancel() {
        RequestUtils.cancelRequest(this.subscription);
    }

}
