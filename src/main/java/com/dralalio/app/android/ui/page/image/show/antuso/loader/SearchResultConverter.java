/*
 * Maps a search response into an adapter model and records paging state on the parent loader.
 * searchPage moves on, and polling decides which flag is set.
 */
package com.dralalio.app.android.ui.page.image.show.antuso.loader;

import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoAdapterModel;
import com.dralalio.app.android.ui.page.image.show.antuso.model.AntusoSearchModel;

import rx.functions.Func1;

class SearchResultConverter implements Func1<AntusoSearchModel, AntusoAdapterModel> {
    final AntusoMixedListLoader parent;

    SearchResultConverter(AntusoMixedListLoader antusoMixedListLoader) {
        this.parent = antusoMixedListLoader;
    }

    @Override
    public AntusoAdapterModel call(AntusoSearchModel antusoSearchModel) {
        this.parent.searchPage++;
        // The stored polling decides the next load-more: above 0 searches again, and anything else
        // moves on to dressings.
        this.parent.polling = antusoSearchModel.getPolling();
        AntusoAdapterModel antusoAdapterModel = new AntusoAdapterModel();
        antusoAdapterModel.convert(antusoSearchModel);
        // polling 0 sets hasEmptyResult, -1 sets searchEnded, and any other value, such as 2, sets
        // hasMore.
        if (this.parent.polling == 0) {
            this.parent.hasEmptyResult = true;
        } else if (this.parent.polling != -1) {
            this.parent.hasMore = true;
        } else {
            this.parent.searchEnded = true;
        }
        return antusoAdapterModel;
    }
}
