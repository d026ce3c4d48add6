/*
 * Loads the collected-suit list in pages of 20 and, once a mapper sets showingGuess, loads guessed
 * suits instead. Both requests run on the io scheduler and deliver results on the main thread.
 * Their mappers update this presenter's public fields before the result reaches the fragment. The
 * fragment writes the two filter fields, and cancel stops whichever requests are in flight.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.presenter;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.controller.api.SuitApi;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.user.collect.suit.model.CollectSuitAdapterModel;
import com.dralalio.app.android.ui.page.user.collect.suit.model.CollectSuitModel;
import com.dralalio.app.android.ui.page.user.collect.suit.model.GuessSuitModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscription;

import java.util.List;

public class CollectSuitPresenter extends BaseListLoader {
    public String userId;
    /**
     * Set by the mappers when another page should be fetched right away; the fragment clears it
     * after calling loadMoreData.
     */
    public boolean refreshPending;
    public String sortOrder;
    public boolean emptyState;
    /**
     * False during the collected phase and true during the guess phase; a first-page load resets
     * it to false.
     */
    public boolean showingGuess = false;
    public int discountSuitCount;
    public int usableSuitCount;
    /**
     * Filter values of 1 or 0 from the fragment's buttons; they are sent with collected-list
     * requests only.
     */
    public int discountOnly;
    public int usableOnly;
    /**
     * The next guess page to request; it starts at 1 and is advanced by GuessSuitMapper after each
     * non-empty page.
     */
    int guessPage = 1;
    private Subscription listSubscription;
    private Subscription guessSubscription;

    @Override
    public CYZSBaseListModel createListModel() {
        return createAdapterModel();
    }

    public CollectSuitPresenter(String userId) {
        this.userId = userId;
    }

    public CollectSuitAdapterModel createAdapterModel() {
        return new CollectSuitAdapterModel();
    }

    @Override
    protected void loadData(rx.Observer callback, boolean append) {
        // A first-page load always restarts with the collected list and the first guess page.
        if (!append) {
            showingGuess = false;
            guessPage = 1;
        }

        if (showingGuess) {
            guessSubscription = SuitApi.getCollectSuitAppendList(userId, guessPage, 20, GuessSuitModel.class)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .map(new GuessSuitMapper(this))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(callback);
        } else {
            // Passes append to the mapper, so only a first-page response refreshes the counts and
            // emptyState.
            listSubscription = SuitApi.getCollectSuitList(userId, sortOrder, getPage(append), 20, discountOnly, usableOnly, CollectSuitModel.class)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .map(new CollectSuitMapper(this, append))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(callback);
        }
    }

    @Override
    protected boolean loadFromCache(rx.Observer callback) {
        // Returning false means there is no cached list, so every load goes to the network.
        return false;
    }

    @Override
    protected void onItemsAdded(List data, int position) {
    }

    @Override
    protected void onItemsChanged(List data, int position) {
    }

    /**
     * Cancels both requests, since either kind may still be pending.
     */
    @Override
    public void cancel() {
        RequestUtils.cancelRequest(listSubscription);
        RequestUtils.cancelRequest(guessSubscription);
    }
}
