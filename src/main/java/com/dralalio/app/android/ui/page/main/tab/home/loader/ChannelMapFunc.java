/*
 * Maps one page of a channel's article response into the adapter model on the loader's stream. It
 * first clears the loader's seen ids for a fresh load. It then converts the response into a model
 * tagged with the channel id and drops articles already delivered. The clear must come first, or a
 * refresh would filter out every article shown before.
 */
package com.dralalio.app.android.ui.page.main.tab.home.loader;

import com.dralalio.app.android.ui.page.blogger.model.BloggerTabInfoModel;
import com.dralalio.app.android.ui.page.main.tab.home.model.HomePageChannelAdapterModel;

import rx.functions.Func1;

import java.util.ArrayList;

final class ChannelMapFunc implements Func1 {
    final HomePageChannelLoader loader;
    final boolean loadMore;

    public final HomePageChannelAdapterModel toChannelModel(BloggerTabInfoModel bloggerTabInfoModel) {
        HomePageChannelLoader.clearSeenIdsOf(this.loader, this.loadMore);
        HomePageChannelAdapterModel homePageChannelAdapterModel = new HomePageChannelAdapterModel(this.loader.getChannelId(), new ArrayList());
        homePageChannelAdapterModel.convert(bloggerTabInfoModel);
        HomePageChannelLoader.filterNewArticlesOf(this.loader, homePageChannelAdapterModel);
        return homePageChannelAdapterModel;
    }

    ChannelMapFunc(HomePageChannelLoader homePageChannelLoader, boolean loadMore) {
        this.loader = homePageChannelLoader;
        this.loadMore = loadMore;
    }

    @Override
    public Object call(Object obj) {
        return toChannelModel((BloggerTabInfoModel) obj);
    }
}
