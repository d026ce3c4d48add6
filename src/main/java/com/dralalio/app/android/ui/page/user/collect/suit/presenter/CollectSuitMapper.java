/*
 * Turns a collected-suit page into adapter rows and updates the presenter fields that the fragment
 * later reads. These include showingGuess, refreshPending, emptyState and the two filter counts.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.presenter;

import com.dralalio.app.android.ui.page.user.collect.suit.model.CollectSuitAdapterModel;
import com.dralalio.app.android.ui.page.user.collect.suit.model.CollectSuitModel;

import rx.functions.Func1;

class CollectSuitMapper implements Func1<CollectSuitModel, CollectSuitAdapterModel> {
    final CollectSuitPresenter presenter;
    /**
     * Receives loadData's append flag: false for the first page, true for later pages.
     */
    final boolean isRefresh;

    CollectSuitMapper(CollectSuitPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public CollectSuitAdapterModel call(CollectSuitModel collectSuitModel) {
        CollectSuitAdapterModel adapterModel = new CollectSuitAdapterModel();
        // An empty page ends the collected list; showingGuess makes the next load fetch guessed
        // suits.
        if (collectSuitModel.suitList.isEmpty()) {
            presenter.showingGuess = true;
            // Counts, the no-data row and emptyState come only from the first page; an empty later
            // page just switches to guesses.
            if (!isRefresh) {
                presenter.discountSuitCount = 0;
                presenter.usableSuitCount = 0;
                adapterModel.addNoData();
                presenter.emptyState = true;
            }
            // Makes the fragment call loadMoreData, which now goes to the guess request because
            // showingGuess is set.
            presenter.refreshPending = true;
        } else {
            if (!isRefresh) {
                presenter.discountSuitCount = collectSuitModel.discountSuitCount;
                presenter.usableSuitCount = collectSuitModel.usableSuitCount;
                presenter.emptyState = false;
            }
            adapterModel.addData(collectSuitModel);
            // A page with fewer than 4 suits also asks for one more load, still from the collected
            // list, since showingGuess stays false.
            if (collectSuitModel.suitList.size() < 4) {
                presenter.refreshPending = true;
            }
        }
        return adapterModel;
    }
}
