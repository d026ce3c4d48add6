/*
 * Loads the collected-goods list in pages of 20 and, once that list runs out, continues with
 * guess-you-like goods. guessMode picks which request loadData sends. The mappers run on the io
 * scheduler and update guessMode, guessPage, endReached, the counts and empty on this loader. They
 * hand a CollectGoodsAdapterModel to the observer on the main thread.
 */
package com.dralalio.app.android.ui.page.user.collect.goods.loader;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.GoodsApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.user.collect.goods.model.CollectGoodsAdapterModel;
import com.dralalio.app.android.ui.page.user.collect.goods.model.CollectGoodsModel;
import com.dralalio.app.android.ui.page.user.collect.goods.model.GuessGoodsModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;

import java.util.List;

/**
 * 收藏商品数据控制器
 */
public class CollectGoodsDataLoader extends BaseListLoader {

    /**
     * Filter sent with every collected-list request, together with minPrice and sortOrder; an
     * empty category means all categories.
     */
    public String category;
    public int sortOrder;
    public int minPrice;
    public boolean guessMode = false;
    public boolean endReached = false;
    public int usableGoodsCount;
    public int discountGoodsCount;

    public boolean empty = false;
    public String userId;
    int guessPage = 1;          //猜你喜欢的当前页
    private Subscription dataSubscription;
    private Subscription guessSubscription;

    public CollectGoodsDataLoader(String userId) {
        this.userId = userId;
    }

    public CollectGoodsAdapterModel createAdapterModel() {
        return new CollectGoodsAdapterModel();
    }

    @Override
    protected void loadData(rx.Observer baseLoader, boolean more) {
        // A fresh load (more false) always restarts from the collected list and resets the guess
        // page to 1, so a refresh never resumes guess paging.
        if (!more) {
            guessMode = false;
            guessPage = 1;
        }

        if (guessMode) {
            guessSubscription = GoodsApi.createSecondaryApiService().getCollectAppendList(userId, guessPage, 20, GuessGoodsModel.class)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .map(new GuessGoodsMapper(this))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(baseLoader);
        } else {
            dataSubscription = GoodsApi.createSecondaryApiService().getCollectList(userId, category, getPage(more), 20, minPrice, sortOrder, CollectGoodsModel.class)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .map(new CollectGoodsMapper(this, more))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(baseLoader);
        }
    }

    /**
     * Produces the CollectGoodsAdapterModel type that GuessGoodsMapper casts dataModel to.
     */
    @Override
    public CYZSBaseListModel createListModel() {
        return createAdapterModel();
    }

    /**
     * Never serves from cache, so every load goes to the network.
     */
    @Override
    protected boolean loadFromCache(rx.Observer baseLoader) {
        return false;
    }

    @Override
    protected void onItemsAdded(List list, int i) {

    }

    @Override
    protected void onItemsChanged(List list, int i) {

    }

    /**
     * Both subscriptions are cancelled because either mode may have a request in flight.
     */
    @Override
    public void cancel() {
        RequestUtils.cancelRequest(dataSubscription);
        RequestUtils.cancelRequest(guessSubscription);
    }
}
