/*
 * Builds the parameters for the blogger.search request: page and pageSize as decimal strings, plus
 * each term split from the keyword text as its own indexed parameter. It then returns the
 * observable from RequestManager's default request.
 */
package com.dralalio.app.android.ui.page.icon.search.api;

import com.dralalio.app.android.controller.RequestManager;
import com.dralalio.common.util.StringUtils;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.CharsKt;

import rx.Observable;

import java.util.ArrayList;
import java.util.Map;

public final class BloggerSearch {
    private BloggerSearch() {
	}

	public final <T> Observable<T> searchBloggers(StringBuffer keyword, int page, int pageSize, Class<T> tClass) {
		int i = 0;
	      Pair[] pairs = new Pair[2];
	      // checkRadix(10) only validates the radix, so both values are plain base-10 text, such
	      // as "20" for a page size of twenty.
	      String pageValue = Integer.toString(page, CharsKt.checkRadix(10));
	      pairs[0] = TuplesKt.to("page", pageValue);
	      String pageSizeValue = Integer.toString(pageSize, CharsKt.checkRadix(10));
	      pairs[1] = TuplesKt.to("pageSize", pageSizeValue);
	      Map map = MapsKt.mutableMapOf(pairs);
	      // If splitting gives null, only the paging parameters are sent; a list of two terms adds
	      // keywords[0] and keywords[1] in list order.
	      ArrayList<String> list = StringUtils.splitToUniqueList(keyword.toString());
	      if(list!=null){
	    	  // each keyword is sent as its own indexed parameter
	    	  for(String s:list){
	    		  String key = "keywords[" + i + "]";
	    		  map.put(key, s);
	    		  ++i;
	    	  }
	      }
	      return RequestManager.getInstance().requestDefault(map, "blogger.search", tClass);
	}
	  
	public BloggerSearch(DefaultConstructorMarker marker) {
	      this();
	   }

}
