/*
 * Fills a SearchCombineLoader's shared fields from a background thread. It loads only the data
 * sets whose flags the loader set before it scheduled this task.
 */
package com.dralalio.app.android.ui.page.search.combine;

import com.dralalio.app.android.utils.BusinessNameTagsUtils;
import com.dralalio.app.android.utils.CategoryTagsUtils;
import com.dralalio.app.android.utils.SuitTagUtils;

class LoadTask implements Runnable {

    final SearchCombineLoader loader;

    LoadTask(SearchCombineLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.loadSuits) {
            loader.hotWords = BusinessNameTagsUtils.getBusinessNames();
        }
        // Categories arrive through LoadCallback, which writes only the cached result into
        // loader.categoryTags.
        if (loader.loadCategories) {
            CategoryTagsUtils.refreshCategoryTags(new LoadCallback(this));
        }
        if (loader.loadSuitTags) {
            loader.suitTags = SuitTagUtils.getSuitTags();
        }
    }

}
