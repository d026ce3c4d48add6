/*
 * Loads pages of one user's collected threads from the forum API, 20 items per request, and passes
 * them to the observer that the base list loader supplies, after conversion to the
 * personal-content list model. It keeps the latest subscription so that cancel can stop it. It
 * also exposes emptyLink, which the converter sets and the fragment and click listener read.
 */
package com.dralalio.app.android.ui.page.user.collect.thread;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.personal.PersonalContentListModel;
import com.dralalio.app.android.controller.api.ForumApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.user.collect.thread.model.CollectThreadListModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscriber;
import rx.Subscription;

import java.util.List;

public class CollectThreadLoader extends BaseListLoader {

    /**
     * Stays null until a response carries a non-empty link, and is set only by the converter.
     */
    public String emptyLink;
    private Subscription subscription;
    private String userId;

    public CollectThreadLoader(String userId) {
        super();
        this.userId = userId;
    }

    @Override
    protected void loadData(rx.Observer handler, boolean forced) {

        // getPageStart(forced) supplies the offset, and each call replaces the stored
        // subscription, so cancel reaches only the most recent request.
        subscription = ForumApi.getCollectList(userId, this.getPageStart(forced), 20, CollectThreadListModel.class)
                .map(new CollectThreadConverter(this))
                .subscribe(handler);

    }

    @Override
    protected void onItemsAdded(List addedItems, int currentSize) {

    }

    @Override
    protected void onItemsChanged(List removedItems, int index) {

    }

    @Override
    protected boolean loadFromCache(rx.Observer handler) {
        // Reports that no cached page was served for this request.
        return false;
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(subscription);
    }

    @Override
    public CYZSBaseListModel createListModel() {
        return newContentModel();
    }

    public PersonalContentListModel newContentModel() {
        return new PersonalContentListModel();
    }
}
