/*
 * Builds request parameters for keyword, tip, combined-search and article-search calls and passes
 * them, with the caller's handler, to postDefault or postShopping. One lazily created instance is
 * shared through getInstance, which ignores the context after the first call.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class SearchController extends BaseController {

	private static SearchController sInstance = null;

	private SearchController(Context context) {
		super(context);
	}

	public static SearchController getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new SearchController(context);
		}

		return sInstance;
	}

	/**
	 * 获取默认搜索词
	 */
	public void getKeywords(JsonResponseHandler callback) {
		// Default keywords are the keywords of type 0.
		getKeywordsByType(0, callback);
	}

	/**
	 * 根据新类型获取默认搜索词
	 */
	public void getKeywordsByType(int type, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("type", String.valueOf(type));
		postDefault("search.getKeywords", params, callback);
	}

	/**
	 * 获取自定义链接搜索词
	 */
	public void getCustomLinkKeywords(JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		// Carries an empty parameter set rather than null.
		postDefault("search.getCustomLinkKeywords", params, callback);
	}

	/**
	 * 获取默认搜索提示词
	 * 
	 * @param callback
	 */
	public void getDefaultTips(JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		postDefault("search.getDefaultTips", params, callback);
	}

	/**
	 * 获取搜索提示词
	 * 
	 * @param callback
	 */
	public void getTip(int type, String keyword, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("type", String.valueOf(type));
		params.put("keyword", keyword);
		postDefault("search.getTip", params, callback);
	}

	/**
	 * 获取搜索结果可筛选项
	 */
	public void getCombineDefine(String type, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		// type is already a String and is sent under the key "types". String.valueOf turns a null
		// here into the text "null".
		params.put("types", String.valueOf(type));
		// The combined-search calls and the business-user-name list use postShopping, while the
		// keyword, tip and article calls use postDefault.
		postShopping("search.getCombineDefine", params, callback);
	}

	/**
	 * 获取搜索结果
	 */
	public void getCombineResult(int types, String keyword, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("types", String.valueOf(types));
		params.put("keyword", keyword);
		postShopping("search.getCombineResult", params, callback);
	}

	/**
	 * 获得购物清单可搜索店铺和用户
	 */
	public void getBusinessUserNames(JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		postShopping("search.getBusinessUserNames", params, callback);
	}

	/**
	 * 文章搜索
	 */
	public void searchArticles(String keyword, int page, int pageSize, int operator, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("keyword", keyword);
		// page, pageSize and operator are passed as ints, whereas the keyword and tip calls
		// convert type with String.valueOf.
		params.put("page", page);
		params.put("pageSize", pageSize);
		params.put("operator", operator);
		postDefault("article.search", params, callback);
	}

	/**
	 * 获取搜索匹配tip
	 */
	public void getArticleSearchTip(String keyword, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("keyword", keyword);
		postDefault("article.getSearchTip", params, callback);
	}
}
