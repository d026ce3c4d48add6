/*
 * Pages group-buy goods for one tab through BaseListLoader, which supplies the page number, page
 * size and the Observer that receives each page. Its list model is an NGGBList, and each request
 * subscribes that Observer to the secondary API's activity goods call, keeping the Subscription so
 * cancel can stop it. No cache is used and the item-change hooks do nothing.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.loader;

import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBList;
import com.dralalio.app.android.controller.NewGoodsGroupBuyApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Observer;
import rx.Subscription;

import java.util.List;

public class GoodsListRequest extends BaseListLoader {

    private String activityId;
    private String redirectCoupon;
    private long tabId;
    private Subscription subscription;

    @Override
    public CYZSBaseListModel createListModel() {
        return createList();
    }

    public NGGBList createList() {
        return new NGGBList();
    }

    public GoodsListRequest(String activityId, long tabId, String redirectCoupon) {
        this.tabId = tabId;
        this.activityId = activityId;
        this.redirectCoupon = redirectCoupon;
    }

    @Override
    protected void loadData(Observer loader, boolean showLoadingUI) {
        // At least one of activityId and redirectCoupon must be non-empty; when both are empty no
        // request is made and the observer is never called.
        if (TextUtils.isEmpty(this.activityId) && TextUtils.isEmpty(this.redirectCoupon)) {
            return;
        }
        subscription = NewGoodsGroupBuyApi.createSecondaryApiService().getActivityGoodsList(this.activityId, this.redirectCoupon, this.tabId, getPage(showLoadingUI), pageSize, NGGBList.class)
                .subscribe(loader);
    }

    @Override
    protected void onItemsChanged(List list, int page) {
        
    }

    @Override
    protected void onItemsAdded(List list, int page) {
        
    }

    @Override
    protected boolean loadFromCache(Observer loader) {
        // Returning false reports that no cached data was delivered.
        return false;
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(subscription);
    }
}
