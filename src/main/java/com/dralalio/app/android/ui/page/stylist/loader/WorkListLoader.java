/*
 * Loads a stylist's works from StylistApi.getMyWork page by page, using getPage and the inherited
 * pageSize, and subscribes the given observer directly. cancel hands the latest Subscription to
 * RequestUtils.cancelRequest.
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

public class WorkListLoader extends BaseListLoader {
    private Subscription request;
    private String stylistId;

    @Override
    public CYZSBaseListModel createListModel() {
        return newWorkList();
    }

    public WorkListLoader(String stylistId) {
        this.stylistId = stylistId;
    }

    @Override
    protected void loadData(rx.Observer baseLoader, boolean isNewPage) {
        // An empty stylistId means no request and no observer call.
        if (!TextUtils.isEmpty(stylistId)) {
            int page = getPage(isNewPage);
            request = StylistApi.getMyWork(stylistId, page, pageSize).subscribe(baseLoader);
        }
    }

    @Override
    protected boolean loadFromCache(rx.Observer baseLoader) {
        // No cache step; always false.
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
