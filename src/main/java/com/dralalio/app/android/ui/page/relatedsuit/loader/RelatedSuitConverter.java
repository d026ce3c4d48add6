/*
 * Maps the parsed related-suit response to an adapter model inside RelatedSuitLoader's Rx chain,
 * so the subscriber receives a list-ready model instead of the raw Gson object.
 */
package com.dralalio.app.android.ui.page.relatedsuit.loader;

import com.dralalio.app.android.ui.page.relatedsuit.adapter.RelatedSuitAdapterModel;
import com.dralalio.app.android.ui.page.relatedsuit.model.RelatedSuitListModel;

import rx.functions.Func1;

class RelatedSuitConverter implements Func1<RelatedSuitListModel, RelatedSuitAdapterModel> {
    final RelatedSuitLoader loader;

    RelatedSuitConverter(RelatedSuitLoader loader){
        this.loader = loader;
    }
    @Override
    public RelatedSuitAdapterModel call(RelatedSuitListModel relatedSuitListModel) {
        // A fresh model for each emission matters because convert appends, so separate loads never
        // pile into one list.
        RelatedSuitAdapterModel suitAdapterModel = new RelatedSuitAdapterModel();
        suitAdapterModel.convert(relatedSuitListModel);
        return suitAdapterModel;
    }
}
