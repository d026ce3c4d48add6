/*
 * Map step of the suit history request: each SuitHistoryListModel page becomes a new
 * TrackSuitAdapterModel holding that page's suits. The loader's observer therefore receives the
 * same list model type that createListModel makes.
 */
package com.dralalio.app.android.ui.page.user.track.suit.data;

import com.dralalio.app.android.ui.page.user.track.suit.model.SuitHistoryListModel;
import com.dralalio.app.android.ui.page.user.track.suit.model.TrackSuitAdapterModel;

import rx.functions.Func1;

class SuitHistoryConverter implements Func1<SuitHistoryListModel, TrackSuitAdapterModel> {

    final TrackSuitDataLoader source;

    SuitHistoryConverter(TrackSuitDataLoader source) {
        this.source = source;
    }

    @Override
    public TrackSuitAdapterModel call(SuitHistoryListModel suitHistoryListModel) {
        // A fresh model for every page, so two pages never share one list.
        TrackSuitAdapterModel adapterModel = new TrackSuitAdapterModel();
        adapterModel.convert(suitHistoryListModel);
        return adapterModel;
    }
}
