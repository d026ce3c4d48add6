package com.dralalio.app.android.ui.page.topic.detail.request;

import com.dralalio.app.android.controller.RequestManager;

import util.collections.q;
import d.c.b.h_2;
import d.d_2;
import d.f_2;

import j.m;

import java.util.Map;

/**
 * Builds the request parameter maps for the topic screens. Every value is sent as a string.
 */
public final class TopicDetailApi {
   private TopicDetailApi() {
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable from
    * outside.
    */
   public TopicDetailApi(h_2 marker) {
      this();
   }

   /**
    * Sends only the topic id, under the "blogger.getTopic" method name.
    */
   public final <T> m<T> getTopic(int topicId, Class<T> tClass) {
      Map params = q.a(new d_2[]{f_2.a("topicId", String.valueOf(topicId))});
      m observable = RequestManager.getInstance().requestDefault(params, "blogger.getTopic", tClass);
      return observable;
   }

   /**
    * Sends six string parameters under "blogger.getTopicDetail". The buffer's contents are read
    * once, when this method is called, so later edits to the buffer do not reach this request.
    */
   public final <T> m<T> getTopicDetail(int topicId, int tabType, int sortType, int page, int pageSize, StringBuffer topicName, Class<T> tClass) {
      String topicIdText = Integer.toString(topicId, d.h.a_2.a(10));
      String tabTypeText = Integer.toString(tabType, d.h.a_2.a(10));
      String sortTypeText = String.valueOf(sortType);
      String pageText = Integer.toString(page, d.h.a_2.a(10));
      String pageSizeText = Integer.toString(pageSize, d.h.a_2.a(10));

      Map params = q.a(new d_2[]{f_2.a("topicId", topicIdText), f_2.a("tabType", tabTypeText), f_2.a("sortType", sortTypeText), f_2.a("page", pageText), f_2.a("pageSize", pageSizeText), f_2.a("topicName", topicName.toString())});
      m observable = RequestManager.getInstance().requestDefault(params, "blogger.getTopicDetail", tClass);
      return observable;
   }

   /**
    * The type value goes out unchanged as a string; its meaning is decided by the "topic.collect"
    * handler.
    */
   public final <T> m<T> collectTopic(int topicId, int type, Class<T> tClass) {
      Map params = q.a(f_2.a("topicId", String.valueOf(topicId)), f_2.a("type", String.valueOf(type)));
      m observable = RequestManager.getInstance().requestDefault(params, "topic.collect", tClass);
      return observable;
   }
}
