/*
 * Builds one mixed list from three request kinds. A fresh load resets the counters and searches.
 * Each load-more then searches again while polling is positive, fetches dressings one at a time,
 * and after that pages suits. The result converters run on the IO scheduler, advance the shared
 * counters and flags on this loader, and decide which branch the next call takes.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.loader;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.image.show.antuso.api.AntusoApi;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoAdapterModel;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoDressModel;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoSearchModel;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoSuitModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;

import java.util.List;

public class AntusoMixedListLoader extends BaseListLoader {
    private int category;
    private String keyword;
    /**
     * Last polling value from SearchResultConverter; only a value above 0 keeps load-more on the
     * search branch.
     */
    int polling;
    private int sortType;
    public boolean hasMore;
    /**
     * These flags are set by the converters and cleared only by resetState on a fresh load.
     */
    public boolean hasEmptyResult;
    public boolean dressEnded;
    public boolean searchEnded;
    private Subscription searchSubscription;
    private Subscription dressSubscription;
    private Subscription suitSubscription;
    /**
     * The three counters are advanced by the converters after each response, not when a request is
     * sent.
     */
    int searchPage;
    int dressIndex = 1;
    int suitPage;

    public AntusoMixedListLoader(int category, int sortType, String keyword) {
        this.category = category;
        this.sortType = sortType;
        this.keyword = keyword;
    }

    @Override
    public CYZSBaseListModel createListModel() {
        return createAdapterModel();
    }

    public AntusoAdapterModel createAdapterModel() {
        return new AntusoAdapterModel();
    }

    // Keep searching while polling, then load the remaining dressings and finally the suits
    @Override
    protected void loadData(rx.Observer subscriber, boolean loadMore) {
        // Example: a fresh load searches page 0. If that response reports polling -1 and the model
        // holds 3 dressings, the next two load-mores fetch dressings 1 and 2, and later ones fetch
        // suit pages 1, 2 and so on.
        if (!loadMore || this.polling > 0) {
            if (!loadMore) {
                resetState();
            }
            this.searchSubscription = AntusoApi.search(this.searchPage, this.category, this.sortType, this.keyword, "", AntusoSearchModel.class).subscribeOn(rx.schedulers.Schedulers.io()).map(new SearchResultConverter(this)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
        } else if (((AntusoAdapterModel) this.dataModel).mDressings != null && this.dressIndex < ((AntusoAdapterModel) this.dataModel).mDressings.size()) {
            // Fetches the dressing at dressIndex, which starts at 1; the converter bumps the index
            // once the result arrives.
            this.dressSubscription = AntusoApi.fetchDress(((AntusoAdapterModel) this.dataModel).mDressings.get(this.dressIndex), AntusoDressModel.class).subscribeOn(rx.schedulers.Schedulers.io()).map(new DressResultConverter(this)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
        } else {
            // Suits are requested for the whole dressing list, 20 per page, from suitPage 1.
            this.suitSubscription = AntusoApi.fetchSuits(((AntusoAdapterModel) this.dataModel).mDressings, this.suitPage, 20, AntusoSuitModel.class).subscribeOn(rx.schedulers.Schedulers.io()).map(new SuitResultConverter(this)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
        }
    }

    @Override
    protected boolean loadFromCache(rx.Observer subscriber) {
        return false;
    }

    @Override
    protected void onItemsChanged(List list, int i) {
    }

    @Override
    protected void onItemsAdded(List list, int i) {
    }

    /**
     * Start values for a fresh load: searchPage 0 and polling 0 give the first search, and
     * dressIndex and suitPage start at 1.
     */
    private void resetState() {
        this.dressIndex = 1;
        this.suitPage = 1;
        this.polling = 0;
        this.searchPage = 0;
        this.hasMore = false;
        this.hasEmptyResult = false;
        this.dressEnded = false;
        this.searchEnded = false;
    }

    /**
     * All three are cancelled because any branch may hold the running request.
     */
    @Override
    public void cancel() {
        RequestUtils.cancelRequest(this.searchSubscription);
        RequestUtils.cancelRequest(this.dressSubscription);
        RequestUtils.cancelRequest(this.suitSubscription);
    }
}
