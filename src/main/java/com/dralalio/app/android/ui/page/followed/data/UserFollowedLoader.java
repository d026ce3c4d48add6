/*
 * Loads pages of followed users for UserFollowedFragment. loadData requests a page through
 * FollowListManager.Companion on the io scheduler. It runs the IconListModel through
 * IconListConverter and delivers the result to the observer on the main thread. The subscription
 * is kept so that cancel can stop the request. No cache is read, and the item hooks only check
 * their arguments.
 */
package com.dralalio.app.android.ui.page.followed.data;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.icon.all.model.IconListModel;
import com.dralalio.app.android.utils.RequestUtils;

import kotlin.jvm.internal.Intrinsics;

import rx.Observer;
import rx.Subscription;

import java.util.List;

public final class UserFollowedLoader extends BaseListLoader {

    /**
     * Holds only the latest request. Each loadData call overwrites it, so cancel reaches only the
     * most recent one.
     */
    private Subscription subscription;

    @Override
    public CYZSBaseListModel createListModel() {
        return createModel();
    }

    @Override
    protected boolean loadFromCache(Observer observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // Returns false for every observer once the null check passes.
        return false;
    }

    @Override
    protected void onItemsChanged(List list, int page) {
        Intrinsics.checkParameterIsNotNull(list, "data");
    }

    @Override
    protected void onItemsAdded(List list, int page) {
        Intrinsics.checkParameterIsNotNull(list, "data");
    }

    @Override
    protected void loadData(Observer observer, boolean isLoadMore) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");

        // getPage picks the page number according to isLoadMore, and getPageSize supplies the size
        // that the API sends as text.
        subscription = FollowListManager.Companion
                .requestFollowList(getPage(isLoadMore),
                        getPageSize(),
                        IconListModel.class)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(IconListConverter.INSTANCE)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(subscription);
    }

    public IconListModel createModel() {
        return new IconListModel();
    }

}
