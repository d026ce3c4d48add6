/*
 * Turns a guessed-suit page into adapter rows and advances the presenter's guess paging.
 */
package com.dralalio.app.android.ui.page.user.collect.suit.presenter;

import com.dralalio.app.android.ui.page.user.collect.suit.model.CollectSuitAdapterModel;
import com.dralalio.app.android.ui.page.user.collect.suit.model.GuessSuitModel;

import rx.functions.Func1;

class GuessSuitMapper implements Func1<GuessSuitModel, CollectSuitAdapterModel> {
    final CollectSuitPresenter presenter;

    GuessSuitMapper(CollectSuitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public CollectSuitAdapterModel call(GuessSuitModel guessSuitModel) {
        CollectSuitAdapterModel guessSuitAdapterModel = new CollectSuitAdapterModel();
        // An empty guess page clears showingGuess and adds no rows.
        if (guessSuitModel.suitList.isEmpty()) {
            presenter.showingGuess = false;
            //到不能再刷
        } else {
            // The guess header row is added only before the first guess page; later pages append
            // items alone.
            if (presenter.guessPage == 1) {
                guessSuitAdapterModel.addGuessHeaderData();
            }
            guessSuitAdapterModel.addData(guessSuitModel);
            // For example, a non-empty page 1 leaves guessPage at 2 for the next loadMoreData.
            presenter.guessPage++;
        }
        return guessSuitAdapterModel;
    }
}
