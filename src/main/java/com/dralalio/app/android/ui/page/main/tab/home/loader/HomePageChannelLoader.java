/*
 * Loads pages of a channel's article list and removes articles already shown on earlier pages.
 * loadData requests 20 items per page on the io scheduler and maps each response with
 * ChannelMapFunc. Results are delivered on the main thread. The mapping clears the seen ids on a
 * fresh load and filters against them on load more, so seenArticleIds is the state shared across
 * pages.
 */
package com.dralalio.app.android.ui.page.main.tab.home.loader;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabInfoModel;
import com.dralalio.app.android.ui.page.main.tab.home.api.ApiHolder;
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageChannelAdapterModel;
import com.dralalio.app.android.utils.RequestUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class HomePageChannelLoader extends BaseListLoader {
    /**
     * Holds the id of every article delivered since the last fresh load. It is read and written in
     * the map step, which runs on the io scheduler.
     */
    private final List<Integer> seenArticleIds = new ArrayList();
    private final int channelId;
    private int tabId;
    private Subscription subscription;

    /**
     * These static accessors let ChannelMapFunc reach the private helpers below.
     */
    public static final void filterNewArticlesOf(HomePageChannelLoader loader, HomePageChannelAdapterModel model) {
        loader.filterNewArticles(model);
    }

    public static final void clearSeenIdsOf(HomePageChannelLoader loader, boolean loadMore) {
        loader.clearSeenIds(loadMore);
    }

    @Override
    public CYZSBaseListModel createListModel() {
        return (CYZSBaseListModel) createModel();
    }

    public final void setTabId(int i) {
        this.tabId = i;
    }

    @Override
    protected boolean loadFromCache(rx.Observer subscriber) {
        return false;
    }

    /**
     * Only the subscription from the latest loadData is held, because each load overwrites it, so
     * this cancels only that request.
     */
    @Override
    public void cancel() {
        RequestUtils.cancelRequest(this.subscription);
    }

    public HomePageChannelAdapterModel createModel() {
        return new HomePageChannelAdapterModel(this.channelId, new ArrayList());
    }

    @Override
    protected void onItemsChanged(List list, int i) {
    }

    @Override
    protected void onItemsAdded(List list, int i) {
    }

    public final int getChannelId() {
        return this.channelId;
    }

    @Override
    protected void loadData(rx.Observer subscriber, boolean loadMore) {
        // getPage picks the page number from loadMore. The map follows subscribeOn, so it runs on
        // the io thread; only the subscriber's callbacks reach the main thread.
        this.subscription = ApiHolder.api.getArticleList(this.channelId, this.tabId, getPage(loadMore), 20, BloggerTabInfoModel.class)
                .subscribeOn(Schedulers.io())
                .map(new ChannelMapFunc(this, loadMore))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public HomePageChannelLoader(int channelId, int tabId) {
        this.channelId = channelId;
        this.tabId = tabId;
    }

    private final void clearSeenIds(boolean loadMore) {
        // Only a fresh load resets the ids. Load more keeps them so later pages can be checked
        // against earlier ones.
        if (!loadMore) {
            this.seenArticleIds.clear();
        }
    }

    // Keeps only the articles that were not delivered before and remembers their ids.
    private final void filterNewArticles(HomePageChannelAdapterModel homePageChannelAdapterModel) {
        Collection newArticles = new ArrayList();
        // With seen ids {5}, the page [5, 7, 7] yields [7]. The 5 was already seen; the first 7 is
        // added to the seen ids, so the second 7 is dropped as well.
        for (Object next : (Iterable) homePageChannelAdapterModel.findList()) {
            BloggerContentModel bloggerContentModel = (BloggerContentModel) next;
            boolean isNew = false;
            if (!this.seenArticleIds.contains(Integer.valueOf(bloggerContentModel.getArticleId()))) {
                isNew = true;
            }
            if (isNew) {
                this.seenArticleIds.add(Integer.valueOf(bloggerContentModel.getArticleId()));
            }
            if (isNew) {
                newArticles.add(next);
            }
        }
        // The list is refilled in place and keeps the original order of the new articles.
        homePageChannelAdapterModel.findList().clear();
        homePageChannelAdapterModel.findList().addAll(newArticles);
    }
}
