/*
 * Loads pages of a picture card through PictureGroupsCardRequest with RxJava. The request is
 * subscribed on the io scheduler, each response passes through PictureGroupsCardConverter, and the
 * observer gets the adapter model on the Android main thread. createListModel supplies the
 * PictureGroupsCardAdapterModel that the activity and nav listener cast dataModel to. cancel stops
 * the most recent request through its stored subscription.
 */
package com.dralalio.app.android.ui.page.fashion.picture.groups.card.data;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.api.PictureGroupsCardRequest;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.model.PictureGroupsCardAdapterModel;
import com.dralalio.app.android.ui.page.fashion.picture.groups.card.model.PictureGroupsCardModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;

import java.util.List;

public class PictureGroupsCardLoader extends BaseListLoader {
    private Subscription subscription;
    /**
     * One request object serves every page this loader fetches.
     */
    private PictureGroupsCardRequest request=new PictureGroupsCardRequest();

    public PictureGroupsCardLoader(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public CYZSBaseListModel createListModel() {
        return createAdapterModel();
    }
    public PictureGroupsCardAdapterModel createAdapterModel() {
        return new PictureGroupsCardAdapterModel();
    }

    /**
     * Set by the constructor and read by the converter and by each request.
     */
    public String cardId;

    @Override
    protected void loadData(rx.Observer l, boolean isRefresh) {
        // Each call overwrites subscription, so cancel reaches only the latest request.
        subscription=request.requestListByCard(cardId,getPage(isRefresh),getPageSize(),PictureGroupsCardModel.class).subscribeOn(rx.schedulers.Schedulers
                .io()).subscribeOn(rx.schedulers.Schedulers
                .io()).map(new PictureGroupsCardConverter(this,isRefresh)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers
                .mainThread()).subscribe(l);
    }

    @Override
    protected void onItemsChanged(List data, int loadNum) {

    }

    @Override
    protected void onItemsAdded(List data, int loadNum) {

    }

    @Override
    protected boolean loadFromCache(rx.Observer l) {
        // Returning false means there is no cache step and every load goes to the network request.
        return false;
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(subscription);
    }
}
