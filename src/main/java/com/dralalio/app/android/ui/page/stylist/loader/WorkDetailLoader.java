/*
 * Loads one work's detail as a single StyWorkDetailList: the request ignores paging, and
 * WorkDetailMapper reshapes the response into view models before the observer sees it. cancel
 * hands the latest Subscription to RequestUtils.cancelRequest.
 */
package com.dralalio.app.android.ui.page.stylist.loader;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.stylist.workdetail.StyWorkDetailList;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;

import java.util.List;

public class WorkDetailLoader extends BaseListLoader{
    private Subscription request;
    private String stylistId;
    private String workId;

    @Override
    public CYZSBaseListModel createListModel() {
        return newWorkDetailList();
    }

    public WorkDetailLoader(String stylistId, String workId) {
        this.stylistId = stylistId;
        this.workId = workId;
    }

    @Override
    protected void loadData(rx.Observer baseLoader, boolean isNewPage) {
        // Both ids are needed; if either is empty nothing is requested.
        if (!TextUtils.isEmpty(stylistId) && !TextUtils.isEmpty(workId)) {
            // isNewPage is not used, so every load fetches the same detail.
            request = StylistApi.getWorkDetail(stylistId,workId).map(new WorkDetailMapper(this)).subscribe(baseLoader);
        }
    }

    @Override
    protected boolean loadFromCache(rx.Observer baseLoader) {
        // Returns false; no cached detail is offered.
        return false;
    }

    @Override
    protected void onItemsAdded(List newItems, int total) {

    }

    @Override
    protected void onItemsChanged(List removedItems, int total) {

    }

    public StyWorkDetailList newWorkDetailList() {
        return new StyWorkDetailList();
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(request);
    }
}
