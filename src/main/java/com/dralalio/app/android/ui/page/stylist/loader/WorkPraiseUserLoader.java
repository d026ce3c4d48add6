/*
 * Pages through the WorkPraiseUserList of one work, fetched with StylistApi.getWorkFans using the
 * stylist and work ids, the page from getPage and the inherited pageSize. Each page goes straight
 * to the observer; cancel hands the latest Subscription to RequestUtils.cancelRequest.
 */
package com.dralalio.app.android.ui.page.stylist.loader;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.stylist.workdetail.WorkPraiseUserList;
import com.dralalio.app.android.controller.StylistApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;

import java.util.List;

public class WorkPraiseUserLoader extends BaseListLoader {
    private Subscription request;
    private String stylistId;
    private String workId;

    @Override
    public CYZSBaseListModel createListModel() {
        return newPraiseUserList();
    }

    public WorkPraiseUserLoader(String stylistId, String workId) {
        this.stylistId = stylistId;
        this.workId = workId;
    }

    @Override
    protected void loadData(rx.Observer baseLoader, boolean isNewPage) {
        // Both ids must be non-empty; otherwise no request is made and the observer gets nothing.
        if (!TextUtils.isEmpty(stylistId) && !TextUtils.isEmpty(workId)) {
            int page = getPage(isNewPage);
            request = StylistApi.getWorkFans(stylistId, workId, page, pageSize).subscribe(baseLoader);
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

    public WorkPraiseUserList newPraiseUserList() {
        return new WorkPraiseUserList();
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(request);
    }
}
