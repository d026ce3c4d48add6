/*
 * Pages the blogger list for the all-icons screen through BaseListLoader. Each load asks for the
 * page chosen for a refresh or a next-page fetch and runs the request on the IO scheduler. It
 * applies IconAllConverter to each response and delivers results to the observer on the main
 * thread. Only the latest subscription is kept, so cancel() stops that one. No cache is consulted,
 * and item additions or changes trigger no extra work.
 */
package com.dralalio.app.android.ui.page.icon.all.loader;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.icon.BloggerApiCompanion;
import com.dralalio.app.android.ui.page.icon.all.model.IconAllListModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.List;

public final class IconAllPresenter extends BaseListLoader {
    private Subscription subscription;

    @Override
    public CYZSBaseListModel createListModel() {
       return (CYZSBaseListModel)this.createModel();
    }

    public IconAllListModel createModel() {
       return new IconAllListModel();
    }

    @Override
    protected void loadData(Observer observer, boolean isRefresh) {
       subscription = BloggerApiCompanion.Companion.getBloggerList(this.getPage(isRefresh), this.getPageSize(), IconAllListModel.class)
             .subscribeOn(Schedulers.io()).map((Func1)IconAllConverter.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    protected boolean loadFromCache(Observer observer) {
       return false;
    }

    @Override
    public void cancel() {
       RequestUtils.cancelRequest(this.subscription);
    }

    @Override
    protected void onItemsAdded(List data, int position) {
    }

    @Override
    protected void onItemsChanged(List data, int position) {
    }
 }
