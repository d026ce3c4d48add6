/*
 * Loads a stylist's works page by page and, through WorkRankAssigner, numbers them by fansCount as
 * they arrive. The rank state in rank, count and lastFansCount lives on this loader and carries
 * from one response to the next, so numbering continues across pages.
 */
package com.dralalio.app.android.ui.page.stylist.loader;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.stylist.StyListWorkList;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;

import java.util.List;

public class RankedWorkListLoader extends BaseListLoader {
    private Subscription request;
    private String stylistId;
    int rank = 1;
    int count = 1;
    /**
     * -1 marks that no work has been ranked yet.
     */
    int lastFansCount = -1;
    /**
     * Hides the inherited pageSize; it holds the constructor's isWork value, not a page size.
     */
    private int pageSize;

    @Override
    public CYZSBaseListModel createListModel() {
        return newWorkList();
    }

    public RankedWorkListLoader(String stylistId, int isWork) {
        this.pageSize = isWork;
        this.stylistId = stylistId;
    }

    @Override
    protected void loadData(rx.Observer baseLoader, boolean isNewPage) {
        // With an empty stylistId no request is made, so this method never calls the observer.
        if (!TextUtils.isEmpty(stylistId)) {
            int page = getPage(isNewPage);
            // The third argument is the inherited page size, the fourth the isWork value.
            request = StylistApi.getWorkList(stylistId, page, super.pageSize, pageSize).map(new WorkRankAssigner(this)).subscribe(baseLoader);
        }
    }

    @Override
    protected boolean loadFromCache(rx.Observer baseLoader) {
        return false;
    }

    @Override
    protected void onItemsAdded(List newItems, int total) {

    }

    @Override
    protected void onItemsChanged(List removedItems, int total) {

    }

    public StyListWorkList newWorkList() {
        return new StyListWorkList();
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(request);
    }
}
