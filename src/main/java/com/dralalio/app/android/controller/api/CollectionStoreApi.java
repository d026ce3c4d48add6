/*
 * Builds a parameter map for each brand-store request and passes it, with a collectionstore.*
 * method name and a result class, to RequestManager.getInstance().requestDefault, returning that
 * Observable. Every method sends the store owner as collectionStoreUserId. The list calls also
 * send page and pageSize as decimal strings. No state is kept between calls, so they can be made
 * in any order.
 */
package com.dralalio.app.android.controller.api;

import android.text.TextUtils;

import com.dralalio.app.android.bean.icy.StoreGoodsList;
import com.dralalio.app.android.controller.RequestManager;
import com.dralalio.app.android.ui.page.icy.suits.bean.ICYSuitListModel;

import rx.Observable;

import java.util.HashMap;

public class CollectionStoreApi extends RequestManager {
	//品牌店商品列表
	public static Observable<StoreGoodsList> getGoodsList(String brandUserId, String tagId, int page, int pageSize) {
		HashMap<String, String > map = new HashMap<>();
		map.put("collectionStoreUserId", brandUserId);
		// An empty or null tagId leaves the category filter out of the request entirely. Here the
		// key is categoryId, while getSuitList below sends the same argument under tag.
		if (!TextUtils.isEmpty(tagId)) map.put("categoryId", tagId);
		map.put("page", String.valueOf(page));
		map.put("pageSize", String.valueOf(pageSize));
		return RequestManager.getInstance().requestDefault(map, "collectionstore.getGoodsList", StoreGoodsList.class);
	}
	
	//品牌店搭配列表
	public static Observable<ICYSuitListModel> getSuitList(String brandUserId, String tagId, int page, int pageSize) {
		HashMap<String, String > map = new HashMap<>();
		map.put("collectionStoreUserId", brandUserId);
		// This is the same optional filter as in getGoodsList but under the key tag, so tagId "7"
		// gives tag=7 and an empty tagId sends no tag key.
		if (!TextUtils.isEmpty(tagId)) map.put("tag", tagId);
		map.put("page", String.valueOf(page));
		map.put("pageSize", String.valueOf(pageSize));
		return RequestManager.getInstance().requestDefault(map, "collectionstore.getSuitList", ICYSuitListModel.class);
	}

	public static <T> Observable<T> getAdvertisementList(String brandUserId, Class<T> cls) {
		HashMap<String, String > map = new HashMap<>();
		map.put("collectionStoreUserId", brandUserId);
		return RequestManager.getInstance().requestDefault(map, "collectionstore.getAdvertisementList", cls);
	}

	public static <T> Observable<T> getInfo(String brandUserId, Class<T> cls) {
		HashMap<String, String > map = new HashMap<>();
		map.put("collectionStoreUserId", brandUserId);
		return RequestManager.getInstance().requestDefault(map, "collectionstore.getInfo", cls);
	}

	public static <T> Observable<T> getGoodsListBySeries(String brandUserId, String seriesId, int orderBy, int page, int pageSize, Class<T> cls) {
		HashMap<String, String > map = new HashMap<>();
		map.put("collectionStoreUserId", brandUserId);
		map.put("seriesId", seriesId);
		// orderBy goes out under the key sortType as its decimal string. seriesId is put even when
		// null or empty, unlike the optional tag filters above.
		map.put("sortType", String.valueOf(orderBy));
		map.put("page", String.valueOf(page));
		map.put("pageSize", String.valueOf(pageSize));
		return RequestManager.getInstance().requestDefault(map, "collectionstore.getGoodsListBySeries", cls);
	}
}
