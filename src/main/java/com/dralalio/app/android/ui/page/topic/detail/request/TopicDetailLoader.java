/*
 * Loads pages of a topic's articles for one tab, reusing BloggerTabLoader's paging, cursor and
 * subscription handling. It adds only a sort type that is sent with each request.
 */
package com.dralalio.app.android.ui.page.topic.detail.request;

import com.dralalio.app.android.ui.page.blogger.model.BloggerTabAdapterModel;
import com.dralalio.app.android.ui.page.blogger.model.BloggerTabInfoModel;
import com.dralalio.app.android.ui.page.blogger.tab.BloggerTabLoader;

import rx.functions.Func1;
import rx.Observer;

public final class TopicDetailLoader extends BloggerTabLoader {
   /**
    * Starts at 0. A change takes effect on the next loadData call and is not re-requested by
    * itself.
    */
   private int sortType;

   public TopicDetailLoader(int topicId, int tabType, StringBuffer topicName) {
      super(topicId, tabType, topicName);
   }

   public final void setSortType(int sortType) {
      this.sortType = sortType;
   }

   @Override
   protected void loadData(Observer observer, boolean refresh) {
      // The page size is fixed at 20, and the loader's cursor buffer is sent as topicName. The
      // conversion is chained before observeOn, so the observer receives converted models on the
      // Android main thread. The subscription is stored so the base loader keeps hold of it.
      this.setSubscription(TopicDetailApiHolder.api.getTopicDetail(this.getTopicId(), this.getTabType(), this.sortType, this.getPage(refresh), 20, this.getCursor(), BloggerTabInfoModel.class).subscribeOn(rx.schedulers.Schedulers.io()).map((Func1)(new TopicDetailConverter(this, refresh))).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer));
   }
}
