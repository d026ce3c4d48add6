/*
 * Serves as the map step of TagListPageLoader's Rx chain: it turns one page of BloggerTabInfoModel
 * into a BloggerTabAdapterModel. It resets the loader's shown-article record, adds a tag header
 * item on a first page, lets the model convert the page data, and then has the loader drop
 * articles it already shows.
 */
package com.dralalio.app.android.ui.page.original.tag.data;

import android.text.TextUtils;

import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabAdapterModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabInfoModel;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

final class TagListMapper<T, R> implements Func1 {
    final TagListPageLoader loader;
    final boolean loadMore;

    @Override
    public Object call(Object o) {
        return mapToAdapterModel((BloggerTabInfoModel) o);
    }

    public final BloggerTabAdapterModel mapToAdapterModel(BloggerTabInfoModel it) {
        // Runs before filterDuplicateArticles, which works on the same loader, and is given
        // loadMore so the loader can tell a first page from a further one.
        this.loader.resetShownArticles(this.loadMore);
        BloggerTabAdapterModel bloggerTabAdapterModel = new BloggerTabAdapterModel(this.loader.getTopicId(), (List)(new ArrayList()));
        // the tag header is only shown on the first page
        if (!this.loadMore && !TextUtils.isEmpty((CharSequence)it.getTagName())) {
            BloggerContentModel model = new BloggerContentModel();
            model.setTagName(it.getTagName());
            model.setTagLink(it.getTagLink());
            // This item type makes TagListAdapter create a TagListTopVH for the header.
            model.adapterItemType = BloggerTabAdapterModel.Companion.getTagTopType();
            bloggerTabAdapterModel.findList().add(model);
        }

        // The model receives the loader's tab type and the loadMore flag together with the page
        // data.
        bloggerTabAdapterModel.convert(it, this.loader.getTabType(), this.loadMore);
        this.loader.filterDuplicateArticles(bloggerTabAdapterModel);
        return bloggerTabAdapterModel;
    }

    /**
     * A new mapper is made for each load, so loadMore stays fixed for that request.
     */
    TagListMapper(TagListPageLoader loader, boolean loadMore) {
        this.loader = loader;
        this.loadMore = loadMore;
    }
}
