/*
 * Sends click, exposure and tag-click statistics. Most methods post to "statistics.click" with a
 * type and a subType, and they differ in how subTypeId is built: either as a JSON object of named
 * ids, or as a plain string sent only when non-empty. The ...Default methods and the typed-id and
 * tag methods take no callback. Instead they supply their own handlers, passing this controller
 * and the data sent. One lazily created instance is shared through getInstance.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.bean.TagRecommendModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计数据相关
 */
public class StatisticsController extends BaseController {

	private static StatisticsController sInstance = null;

	private StatisticsController(Context context) {
		super(context);
	}

	public static StatisticsController getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new StatisticsController(context);
		}

		return sInstance;
	}

	/**
	 * 点击专辑统计
	 */
	public void statClickSuit(int type, String suitId, JsonResponseHandler calblack) {
		RequestParams params = new RequestParams();
		params.put("type", String.valueOf(type));
		params.put("suitId", suitId);
		postDefault("statistics.click", params, calblack);
	}

	/**
	 * 点击搜索关键词统计
	 */
	public void statClickKeyword(int type, String keyword, JsonResponseHandler calblack) {
		RequestParams params = new RequestParams();
		params.put("type", String.valueOf(type));
		params.put("keyword", keyword);
		postDefault("statistics.click", params, calblack);
	}

	/**
	 * 点击商品统计
	 */
	public void statClickGoods(int type, int subType, String keyword, String goodsId,
			JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("type", String.valueOf(type));
		params.put("subType", String.valueOf(subType));
		// Android's JSONObject.put removes a key when given null, so a null keyword or goodsId is
		// left out of subTypeId rather than stored.
		JSONObject sub = new JSONObject();
		try {
			sub.put("keyword", keyword);
			sub.put("goodsId", goodsId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The JSON object itself is put as subTypeId, not its string form.
		params.put("subTypeId", sub);
		postDefault("statistics.click", params, callback);
	}

	/**
	 * 统计专辑点击来源
	 */
	public void statClickSuitUser(int type, int subType, String keyword, String suitId,
			String viewUserId, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("type", String.valueOf(type));
		params.put("subType", String.valueOf(subType));
		JSONObject sub = new JSONObject();
		try {
			sub.put("keyword", keyword);
			sub.put("suitId", suitId);
			sub.put("viewUserId", viewUserId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.put("subTypeId", sub);
		postDefault("statistics.click", params, callback);
	}

	/**
	 * 统计通用数字ID
	 */
	public void statClickNumericId(int viewType, int subType, String itemType, int itemId) {
		// The int id is turned into a string and the call is delegated, so itemId 42 is sent as id
		// "42".
		statClickTypedId(viewType, subType, itemType, String.valueOf(itemId));
	}

	/**
	 * 统计通用字符ID，非数字型
	 */
	public void statClickTypedId(int viewType, int subType, String itemType, String itemId) {
		RequestParams params = new RequestParams();
		params.put("type", String.valueOf(viewType));
		params.put("subType", String.valueOf(subType));
		JSONObject sub = new JSONObject();
		try {
			sub.put("type", itemType);
			// subTypeId here is an object with exactly two keys, type and id.
			sub.put("id", itemId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.put("subTypeId", sub);
		// The handler is given subType and the same JSON object that was sent.
		postDefault("statistics.click", params, new ReadDepthStatHandler(this, subType, sub));
	}

	/**
	 * 点击类型统计
	 */
	public void statClickSubType(int viewType, int subType, String subTypeId, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("type", String.valueOf(viewType));
		params.put("subType", String.valueOf(subType));
		if (!TextUtils.isEmpty(subTypeId)) {
			params.put("subTypeId", subTypeId);
		}
		// A null callback is replaced by a NoOpHandler. statClickWithSubType and statStat pass
		// theirs through as given, null included.
		postDefault("statistics.click", params, null == callback ? new NoOpHandler(this) : callback);
	}

	/**
	 * 点击带文字统计
	 */
	public void statClickWithSubType(int viewType, String subType, String subTypeId,
			JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("type", String.valueOf(viewType));
		// subType is a string here and is sent unconverted, unlike statClickSubType's int.
		params.put("subType", subType);
		if (!TextUtils.isEmpty(subTypeId)) {
			params.put("subTypeId", subTypeId);
		}
		postDefault("statistics.click", params, callback);
	}

	/**
	 * 统计点击的来源页面
	 * 
	 * @param viewType
	 * @param subType
	 */
	public void statClickDefault(int viewType, String subType, String subTypeId) {
		// Supplies a ClickStatHandler that holds the same three values that are sent.
		statClickWithSubType(viewType, subType, subTypeId, new ClickStatHandler(this, viewType,
				subType, subTypeId));
	}

	/**
	 * 曝光统计
	 * 
	 * @param viewType
	 * @param subType
	 */
	public void statStat(int viewType, String subType, String subTypeId, JsonResponseHandler callback) {
		RequestParams params = new RequestParams();
		params.put("type", String.valueOf(viewType));
		params.put("subType", subType);
		if (!TextUtils.isEmpty(subTypeId)) {
			params.put("subTypeId", subTypeId);
		}
		// Same parameters as statClickWithSubType, but posted to "statistics.stat".
		postDefault("statistics.stat", params, callback);
	}

	/**
	 * 统计曝光来源当前页面
	 * 
	 * @param viewType
	 * @param subType
	 */
	public void statStatDefault(int viewType, String subType, String subTypeId) {
		// Supplies a ClickStatAltHandler that holds the same three values that are sent.
		statStat(viewType, subType, subTypeId, new ClickStatAltHandler(this, viewType, subType,
				subTypeId));
	}

	/**
	 * 标签点击统计
	 * @param tag   标签
	 * @param score  分数
	 * @param time   点击时间
	 * @param modelId  模型id
	 * @param img   来源
	 * @param itemType  提供timeFactor
	 */
	public void statTagClick(String tag, double score, long time, String modelId, String img, TagRecommendModel itemType) {
		RequestParams params = new RequestParams();
		params.put("tags", tag);
		params.put("time", time);
		// score and timeFactor are boxed as Double, and time is sent as a long. itemType must not
		// be null, because its timeFactor is read.
		params.put("score", Double.valueOf(score));
		params.put("modelId", modelId);
		params.put("sourceArr", img);
		params.put("timeFactor", Double.valueOf(itemType.timeFactor));
		// The handler receives the whole parameter set that was posted.
		postDefault("statistics.tagClick", params, new TagStatHandler(this,params));
	}

}
