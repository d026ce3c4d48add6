/*
 * Loads the issue list page by page: each load asks StylistApi.getIssueList for the page chosen by
 * getPage and the inherited pageSize, and the response goes straight to the given observer. cancel
 * hands the latest Subscription to RequestUtils.cancelRequest.
 */
package com.dralalio.app.android.ui.page.stylist.loader;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.stylist.StyListIssueList;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;

import java.util.List;

/**
 * Pages through the issue list. Each load asks for one page of pageSize items, and hasMore
 * here always answers false.
 */
public class IssueListLoader extends BaseListLoader {
    private Subscription request;

    @Override
    public CYZSBaseListModel createListModel() {
        return newIssueList();
    }

    public StyListIssueList newIssueList() {
        return new StyListIssueList();
    }

    @Override
    protected void loadData(rx.Observer baseLoader, boolean isNewPage) {
        int page = getPage(isNewPage);
        // Only the most recent subscription is kept; an earlier one is replaced, not cancelled.
        request = StylistApi.getIssueList(page, pageSize).subscribe(baseLoader);
    }

    @Override
    protected boolean loadFromCache(rx.Observer baseLoader) {
        // No cache step; it returns false without calling the observer.
        return false;
    }

    @Override
    protected void onItemsAdded(List newItems, int total) {

    }

    @Override
    protected void onItemsChanged(List removedItems, int total) {

    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(request);
    }
}
