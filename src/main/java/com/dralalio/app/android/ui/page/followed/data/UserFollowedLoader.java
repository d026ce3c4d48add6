package com.dralalio.app.android.ui.page.followed.data;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.icon.all.model.IconListModel;
import com.dralalio.app.android.utils.RequestUtils;

import d.c.b.j_2;

import j.p;
import j.x;

import java.util.List;

public final class UserFollowedLoader extends BaseListLoader {

    private x subscription;

    @Override
    public CYZSBaseListModel createListModel() {
        return createModel();
    }

    /**
     * There is no cache, so this reports false for every observer.
     */
    @Override
    protected boolean loadFromCache(p observer) {
        j_2.b(observer, "observer");
        return false;
    }

    /**
     * Nothing is stored on refresh or on load-more.
     */
    @Override
    protected void onRefreshData(List list, int page) {
        j_2.b(list, "data");
    }

    @Override
    protected void onLoadMoreData(List list, int page) {
        j_2.b(list, "data");
    }

    /**
     * The returned handle is kept so cancel() can stop this request. The page number depends on
     * whether this is a load-more.
     */
    @Override
    protected void loadData(p observer, boolean isLoadMore) {
        j_2.b(observer, "observer");

        // Each response passes through IconListConverter before it reaches the observer.
        subscription = FollowListManager.Companion
                .requestFollowList(getPage(isLoadMore),
                        getPageSize(),
                        IconListModel.class)
                .a(j.g.a_2.c())
                .b(IconListConverter.INSTANCE)
                .a(j.a.b.a_2.a())
                .a(observer);
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(subscription);
    }

    public IconListModel createModel() {
        return new IconListModel();
    }

}
