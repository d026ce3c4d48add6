/*
 * Runs as the RxJava map step in TopicDetailLoader, turning each raw BloggerTabInfoModel page into
 * a BloggerTabAdapterModel. It uses the loader's topic id and tab type, and it shares the loader's
 * article bookkeeping for the same refresh flag.
 */
package com.dralalio.app.android.ui.page.topic.detail.request;

import com.dralalio.app.android.ui.page.blogger.model.BloggerTabAdapterModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabInfoModel;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

final class TopicDetailConverter<T, R> implements Func1 {
   final TopicDetailLoader loader;
   final boolean refresh;

   @Override
   public Object call(Object info) {
      return (Object)this.toAdapterModel((BloggerTabInfoModel)info);
   }

   public final BloggerTabAdapterModel toAdapterModel(BloggerTabInfoModel info) {
      // This must run before convert, so that a refresh resets the loader's shown-article state
      // before the new page is added.
      this.loader.resetShownArticles(this.refresh);
      BloggerTabAdapterModel adapterModel = new BloggerTabAdapterModel(this.loader.getTopicId(), (List)(new ArrayList()));
      adapterModel.convert(info, this.loader.getTabType(), this.refresh);
      // The loader filters the finished model in place before it is returned downstream.
      this.loader.filterDuplicateArticles(adapterModel);
      return adapterModel;
   }

   TopicDetailConverter(TopicDetailLoader loader, boolean refresh) {
      this.loader = loader;
      this.refresh = refresh;
   }
}
