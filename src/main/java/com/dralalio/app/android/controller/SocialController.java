/*
 * Builds parameters for follow, fan, feed and recommendation calls and passes them to postDefault
 * under names formed from the "social." prefix. One lazily created instance is shared through
 * getInstance. Follow and unfollow raise AppContext.isNeedUpdateUserData.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppContext;

/**
 * 社交相关API
 */
public class SocialController extends BaseController {

	private static SocialController sInstance;

	/**
	 * Prepended to each method name, so follow posts to "social.follow".
	 */
	private static String urlPrefix = "social.";

	private SocialController(Context context) {
		super(context);
	}

	public static SocialController getInstance(Context context) {
		if (null == sInstance) {
			sInstance = new SocialController(context);
		}
		return sInstance;
	}

	/**
	 * 关注接口
	 * 
	 * @param targetUserId
	 */
	public void follow(String targetUserId, JsonResponseHandler callback) {
		// The flag is raised even when targetUserId is empty. In that case no request is made and
		// the callback is never invoked.
		AppContext.isNeedUpdateUserData = true;
		if (!TextUtils.isEmpty(targetUserId)) {
			RequestParams params = new RequestParams();
			params.put("targetUserId", targetUserId);
			postDefault(urlPrefix + "follow", params, callback);
		}
	}

	/**
	 * 获取粉丝列表
	 * 
	 * @param page
	 * @param pageSize
	 * @param viewUserId
	 * @param callback
	 */
	public void getFansList(int page, int pageSize, String viewUserId, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		// Page values are turned into strings by concatenation, so page 2 is sent as "2".
		params.put("page", page + "");
		params.put("pageSize", pageSize + "");
		// viewUserId is optional and is omitted when empty.
		if (!TextUtils.isEmpty(viewUserId)) {
			params.put("viewUserId", viewUserId);
		}
		postDefault(urlPrefix + "getFansList", params, callback);

	}

	/**
	 * 获取关注列表
	 * 
	 * @param page
	 * @param pageSize
	 * @param viewUserId
	 * @param type
	 * @param callback
	 */
	public void getFollowList(int page, int pageSize, String viewUserId, int type, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("page", page + "");
		params.put("pageSize", pageSize + "");
		// type is passed as an int, unconverted, while page and pageSize go as strings.
		params.put("type", type);
		if (!TextUtils.isEmpty(viewUserId)) {
			params.put("viewUserId", viewUserId);
		}
		postDefault(urlPrefix + "getFollowList", params, callback);

	}

	/**
	 * 取消关注
	 * 
	 * @param targetUserId
	 * @param callback
	 */
	public void unfollow(String targetUserId, JsonResponseHandler callback) {
		// As in follow, an empty target raises the flag but sends nothing and leaves the callback
		// uncalled.
		AppContext.isNeedUpdateUserData = true;
		if (!TextUtils.isEmpty(targetUserId)) {
			RequestParams params = new RequestParams();
			params.put("targetUserId", targetUserId);
			postDefault(urlPrefix + "unfollow", params, callback);
		}

	}

	/**
	 * 我的动态
	 * 
	 * @param page
	 * @param pageSize
	 * @param callback
	 */
	public void getFollowFeed(int page, int pageSize, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		// Unlike getFansList, page and pageSize are passed here as ints.
		params.put("page", page);
		params.put("pageSize", pageSize);
		postDefault(urlPrefix + "getFollowFeed", params, callback);
	}

	/**
	 * 未读
	 * 
	 * @param callback
	 */
	public void getUnreadStatusCount(JsonResponseHandler callback) {
		// Passes null rather than an empty parameter set.
		postDefault(urlPrefix + "getUnreadStatusCount", null, callback);
	}

	/**
	 * 发现
	 * 
	 * @param callback
	 */
	public void getRecommendList(int page, int pageSize, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("page", String.valueOf(page));
		params.put("pageSize", String.valueOf(pageSize));
		postDefault(urlPrefix + "getRecommendList", params, callback);
	}

}
