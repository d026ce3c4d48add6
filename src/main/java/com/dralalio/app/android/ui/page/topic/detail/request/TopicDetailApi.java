/*
 * Builds string-valued parameter maps and passes them to the shared RequestManager to call three
 * named remote methods: get a topic, get one page of a topic's article list, and collect a topic.
 * Each call returns the Observable from requestDefault, typed by the caller's class, without
 * subscribing to it. Callers reach the instance through TopicDetailApiHolder.api.
 */
package com.dralalio.app.android.ui.page.topic.detail.request;

import com.dralalio.app.android.controller.RequestManager;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Pair;
import kotlin.TuplesKt;

import rx.Observable;

import java.util.Map;

public final class TopicDetailApi {
   private TopicDetailApi() {
   }

   /**
    * Only delegates to the private constructor. The marker argument is ignored, and
    * TopicDetailApiHolder passes null for it.
    */
   public TopicDetailApi(DefaultConstructorMarker marker) {
      this();
   }

   public final <T> Observable<T> getTopic(int topicId, Class<T> tClass) {
      Map params = MapsKt.mapOf(new Pair[]{TuplesKt.to("topicId", String.valueOf(topicId))});
      Observable observable = RequestManager.getInstance().requestDefault(params, "blogger.getTopic", tClass);
      return observable;
   }

   public final <T> Observable<T> getTopicDetail(int topicId, int tabType, int sortType, int page, int pageSize, StringBuffer topicName, Class<T> tClass) {
      // Every int is turned into base-10 text. For example, topicId 42, tabType 1, sortType 0,
      // page 2 and pageSize 20 become "42", "1", "0", "2" and "20". checkRadix only confirms that
      // 10 is a valid radix.
      String topicIdText = Integer.toString(topicId, kotlin.text.CharsKt.checkRadix(10));
      String tabTypeText = Integer.toString(tabType, kotlin.text.CharsKt.checkRadix(10));
      String sortTypeText = String.valueOf(sortType);
      String pageText = Integer.toString(page, kotlin.text.CharsKt.checkRadix(10));
      String pageSizeText = Integer.toString(pageSize, kotlin.text.CharsKt.checkRadix(10));

      // topicName.toString() is called directly, so a null buffer throws a NullPointerException
      // before any request is made.
      Map params = MapsKt.mapOf(new Pair[]{TuplesKt.to("topicId", topicIdText), TuplesKt.to("tabType", tabTypeText), TuplesKt.to("sortType", sortTypeText), TuplesKt.to("page", pageText), TuplesKt.to("pageSize", pageSizeText), TuplesKt.to("topicName", topicName.toString())});
      Observable observable = RequestManager.getInstance().requestDefault(params, "blogger.getTopicDetail", tClass);
      return observable;
   }

   public final <T> Observable<T> collectTopic(int topicId, int type, Class<T> tClass) {
      // type is sent unchanged as text next to topicId.
      Map params = MapsKt.mapOf(TuplesKt.to("topicId", String.valueOf(topicId)), TuplesKt.to("type", String.valueOf(type)));
      Observable observable = RequestManager.getInstance().requestDefault(params, "topic.collect", tClass);
      return observable;
   }
}
