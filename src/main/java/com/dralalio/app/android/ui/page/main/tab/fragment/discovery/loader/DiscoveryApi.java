/*
 * Builds the parameter maps for three backend calls and passes them to the shared RequestManager.
 * Each method returns the resulting Observable to the caller, and every parameter value is sent as
 * a string. Only the home call parses its reply with HomeModule's multi-type JSON converter.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.loader;

import com.dralalio.app.android.controller.RequestManager;
import com.dralalio.app.android.controller.JsonConverter;
import com.dralalio.app.android.ui.page.main.tab.fragment.model.HomeModule;

import kotlin.jvm.internal.DefaultConstructorMarker;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public final class DiscoveryApi {

   public final <T> Observable<T> getHome(int previewTime, String location, int refreshRecommend, Class<T> clazz) {
      RequestManager controller = RequestManager.getInstance();
      HashMap<String, String> param = new HashMap<>();
      // A previewTime of 0 leaves the key out entirely rather than sending "0".
      if(previewTime != 0) {
          param.put("previewTime",String.valueOf(previewTime));
      }

      // location is put even when null, since HashMap accepts null values.
      param.put("location", location);
      param.put("refreshRecommend", String.valueOf(refreshRecommend));
      // Goes through requestWithCallback with a custom converter, unlike the other two methods,
      // which use requestDefault.
      Observable observable = controller.requestWithCallback((Map) param, "discovery.getHome", clazz, (JsonConverter) HomeModule.multiTypeJsonParser());
      return observable;
   }

   public final <T> Observable<T> getSelectList(int page, int pageSize, Class<T> tClass) {
      RequestManager controller = RequestManager.getInstance();
      HashMap<String, String> params = new HashMap<>();
      // Page and page size are passed through as given, with no range check.
      params.put("page",String.valueOf(page));
      params.put("pageSize", String.valueOf(pageSize));
      Observable observable = controller.requestDefault((Map) params, "select.get", tClass);
      return observable;
   }

   public final <T> Observable<T> getRecommend(String location, int refreshRecommend, Class<T> tClass) {
      RequestManager controller = RequestManager.getInstance();
      HashMap<String, String> params = new HashMap<>();
      params.put("location", location);
      params.put("refreshRecommend", String.valueOf(refreshRecommend));
      Observable observable = controller.requestDefault((Map) params, "recommend.getSuit", tClass);
      return observable;
   }

   private DiscoveryApi() {
   }

   /**
    * This is the constructor reachable from outside; its marker argument is ignored.
    * DiscoveryRequest passes null here to build the shared instance.
    */
   public DiscoveryApi(DefaultConstructorMarker marker) {
      this();
   }
}
