/*
 * Loads pages of goods similar to one item for the related-goods screen. A refresh emits a new
 * empty GoodsListModel without a network call. Any other load asks BloggerApiCompanion for the
 * next page, maps the result through ConvertFunc, and keeps the subscription so that cancel can
 * stop it. ConvertFunc writes back goodsList, productIds and the two pending flags, which start
 * true so that first-page work runs once.
 */
package com.dralalio.app.android.ui.page.icon.goods.request;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.icon.BloggerApiCompanion;
import com.dralalio.app.android.ui.page.icon.goods.model.GoodsListModel;

import rx.Observer;
import rx.Subscription;

import java.util.List;

public final class RelatedGoodsRequest extends BaseListLoader {
    private final String itemId;
    private String sortOrder;
    private final int categoryId;
    private final String sourceName;
    private final String sourceId;
    private GoodsListModel goodsList;
    private List<Integer> productIds;
    private Subscription subscription;
    /**
     * The static accessors below let ConvertFunc read and clear these flags.
     */
    private boolean trackPending = true;
    private boolean convertPending = true;
    
    public static final void setTrackPending(RelatedGoodsRequest request, boolean pending) {
        request.trackPending = pending;
    }
    
    public static final boolean isTrackPending(RelatedGoodsRequest request) {
        return request.trackPending;
    }
    
    public static final void setConvertPending(RelatedGoodsRequest request, boolean pending) {
        request.convertPending = pending;
    }
    
    public static final boolean isConvertPending(RelatedGoodsRequest request) {
        return request.convertPending;
    }

    @Override
    public CYZSBaseListModel createListModel() {
        return (CYZSBaseListModel) createGoodsList();
    }

    public final String getSortOrder() {
        return sortOrder;
    }

    public final int getCategoryId() {
        return categoryId;
    }

    public final String getSourceName() {
        return sourceName;
    }

    public final String getSourceId() {
        return sourceId;
    }

    /**
     * logCode is stored as sourceId and is sent with each page request and with the analytics
     * event.
     */
    public RelatedGoodsRequest(String itemId, String sortOrder, int categoryId, String sourceName, String logCode) {
        this.itemId = itemId;
        this.sortOrder = sortOrder;
        this.categoryId = categoryId;
        this.sourceName = sourceName;
        this.sourceId = logCode;
    }

    public final void setGoodsList(GoodsListModel model) {
        goodsList = model;
    }

    public final GoodsListModel getGoodsList() {
        return goodsList;
    }

    public final void setProductIds(List<Integer> list) {
        productIds = list;
    }

    public final List<Integer> getProductIds() {
        return productIds;
    }

    public GoodsListModel createGoodsList() {
        return new GoodsListModel();
    }

    @Override
    protected void loadData(Observer observer, boolean isRefresh) {
        if(isRefresh) {
            // A refresh only emits an empty model; it does not change goodsList or the
            // subscription.
            observer.onNext(createGoodsList());
        } else {
            // Only this branch builds a ConvertFunc, so isRefresh is false inside it; the filters
            // sent are the values held on this request.
            subscription = BloggerApiCompanion.Companion.getSimilarGoods(getPage(isRefresh), getPageSize(), itemId, sortOrder, categoryId, sourceName, sourceId, GoodsListModel.class).map(new ConvertFunc(this, isRefresh)).subscribe(observer);
        }
    }

    @Override
    protected boolean loadFromCache(Observer observer) {
        // Always reports that no cached data was delivered.
        return false;
    }

    @Override
    protected void onItemsAdded(List dataList, int currentTotalIndex) {
    }

    @Override
    protected void onItemsChanged(List dataList, int currentTotalIndex){
    }

    @Override
    public void cancel() {
        // Null until the first non-refresh load, so calling cancel before that does nothing.
        if(subscription != null) {
            subscription.unsubscribe();
        }
        
    }
}
