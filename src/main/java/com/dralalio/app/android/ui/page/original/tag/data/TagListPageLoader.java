/*
 * Loads tag article pages for the blogger tab machinery: each load asks for a page of 20 articles
 * for the stored tag, maps the result through TagListMapper, and hands it to the observer on the
 * main thread.
 */
package com.dralalio.app.android.ui.page.original.tag.data;

import com.dralalio.app.android.ui.page.blogger.model.BloggerTabAdapterModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabInfoModel;
import com.dralalio.app.android.ui.page.blogger.tab.BloggerTabLoader;

import rx.functions.Func1;
import rx.Observer;

public final class TagListPageLoader extends BloggerTabLoader {
    private String tagName;

    /**
     * getPage(loadMore) picks the page number, and setSubscription keeps the running request in
     * the base loader.
     */
    @Override
    protected void loadData(Observer observer, boolean loadMore) {
        // load on the io scheduler, map to the adapter model, deliver on the main thread
        this.setSubscription(TagListRepository.INSTANCE.fetchArticlesByTag(this.tagName, this.getPage(loadMore), 20, BloggerTabInfoModel.class).subscribeOn(rx.schedulers.Schedulers.io()).map((Func1) (new TagListMapper(this, loadMore))).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer));
    }

    /**
     * topicId and tabType go to BloggerTabLoader, and the mapper later reads them back to build
     * and convert the adapter model.
     */
    public TagListPageLoader(int topicId, int tabType, String tagName) {
        super(topicId, tabType, null, 4, null);
        this.tagName = tagName;
    }
}
