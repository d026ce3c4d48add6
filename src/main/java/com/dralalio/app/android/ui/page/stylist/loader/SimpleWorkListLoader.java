/*
 * Loads a stylist's works page by page from StylistApi.getWorkListByCard, parsed as
 * StyListWorkList, and feeds each page to the given observer. There is no cache step, and cancel
 * hands only the latest Subscription to RequestUtils.cancelRequest.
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

public class SimpleWorkListLoader extends BaseListLoader {
    private Subscription request;
    private String stylistId;

    @Override
    public CYZSBaseListModel createListModel() {
        return newWorkList();
    }

    public SimpleWorkListLoader(String stylistId) {
        this.stylistId = stylistId;
    }

    @Override
    protected void loadData(rx.Observer baseLoader, boolean isNewPage) {
        // An empty or null stylistId skips the request, leaving the observer without any call.
        if (!TextUtils.isEmpty(stylistId)) {
            int page = getPage(isNewPage);
            request = StylistApi.getWorkListByCard(stylistId, page, pageSize, StyListWorkList.class).subscribe(baseLoader);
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

    /**
     * Empty model of the same type the request is parsed into.
     */
    public StyListWorkList newWorkList() {
        return new StyListWorkList();
    }


    @Override
    public void cancel() {
        RequestUtils.cancelRequest(request);
    }
}
