/*
 * An Rx map step that turns one fetched tab response into an adapter model for the owning loader's
 * topic and tab. It also applies the loader's duplicate-article filter. Each instance carries the
 * refresh flag of the loadData call that created it.
 */
package com.dralalio.app.android.ui.page.blogger.tab;

import com.dralalio.app.android.ui.page.blogger.model.BloggerTabAdapterModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabInfoModel;

import rx.functions.Func1;

import java.util.ArrayList;

final class BloggerTabConverter<T, R> implements Func1 {
    final boolean isRefresh;
    final BloggerTabLoader owner;

    BloggerTabConverter(BloggerTabLoader bloggerTabLoader, boolean isRefresh) {
        this.owner = bloggerTabLoader;
        this.isRefresh = isRefresh;
    }

    @Override
    public Object call(Object o) {
        // Input that is not a BloggerTabInfoModel throws ClassCastException here.
        return transform((BloggerTabInfoModel) o);
    }

    public final BloggerTabAdapterModel transform(BloggerTabInfoModel it) {

        // 过滤重复文章
        owner.resetShownArticles(this.isRefresh);
        // The reset must run before filtering. When isRefresh is false, the recorded ids are
        // cleared first, so this response's articles are checked only against each other.
        BloggerTabAdapterModel adapterModel = new BloggerTabAdapterModel(owner.getTopicId(), new ArrayList<>());

        adapterModel.convert(it, owner.getTabType(), this.isRefresh);
        owner.filterDuplicateArticles(adapterModel);
        return adapterModel;
    }
}
