/*
 * Loads pages of goods search results for the shop search list. The filters (keywords, categoryId
 * and searchKeyword) are set through setters and sent with the next request, together with the
 * page from getPage(max) and getPageSize(). Replies are parsed as SearchShopGoodsListModel, and
 * the cache is never used.
 */
package com.dralalio.app.android.ui.page.search.shopGoods.list;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.ShopApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.search.shopGoods.bean.SearchShopGoodsListModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;

import java.util.List;

public class SearchShopGoodsListLoader extends BaseListLoader {

    private int categoryId;

    private List<String> keywords;

    private String searchKeyword;

    private Subscription request;

    @Override
    public CYZSBaseListModel createListModel() {
        return newListModel();
    }

    /**
     * Each call gives a fresh, empty model whose goodsList starts as an empty list.
     */
    public SearchShopGoodsListModel newListModel() {
        return new SearchShopGoodsListModel();
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    @Override
    protected void onItemsChanged(List items, int position) {
    }

    @Override
    protected boolean loadFromCache(rx.Observer callback) {
        // Returning false means every load goes to the network.
        return false;
    }

    @Override
    protected void onItemsAdded(List items, int position) {
    }

    @Override
    protected void loadData(rx.Observer callback, boolean max) {
        // The subscription is kept so that cancel can stop the request in flight. Each call
        // replaces the one stored before.
        request = ShopApi.createSecondaryApiService().searchGoods(keywords, categoryId, searchKeyword, getPage(max), getPageSize(), SearchShopGoodsListModel.class).subscribe(callback);
    }

    @Override
    public void cancel() {
        RequestUtils.cancelRequest(request);
    }
}
