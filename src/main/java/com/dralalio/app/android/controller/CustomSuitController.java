/*
 * Builds requests for the "customsuit." server methods: listing suits, reporting a view,
 * submitting body measurements or style choices, and reading or saving body info. Each is posted
 * through postDefault to a caller-supplied handler. getInstance creates one shared instance with
 * double-checked locking. showSuits is the only method that reads or writes stored state: an
 * AppSettings flag that limits an extra parameter to a single page-2 request.
 */
package com.dralalio.app.android.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.ui.page.collocation.CollocationParams;

import java.util.List;

/**
 * desc :   定制穿搭与穿搭配置相关Controller
 */
public class CustomSuitController extends BaseController {

	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static CustomSuitController instance = null;

	private CustomSuitController(Context context) {
		super(context);

	}

	/**
	 * The outer check skips the lock once the instance exists; the inner check, made under the
	 * class lock, keeps two first callers from each building one. The first caller's context is
	 * the one kept.
	 */
	public static CustomSuitController getInstance(Context context) {
		if (instance == null) {
			synchronized (CustomSuitController.class){
				if(instance == null) {
                    instance = new CustomSuitController(context);
				}
			}
			
		}
		return instance;
	}
	
	/**
	 * 查看定制穿搭列表
	 *
	 * @param page
	 * @param pageSize
	 * @param jsonResponseHandler
	 */
	public void showSuits(int page, int pageSize, 
			JsonResponseHandler jsonResponseHandler) {
		RequestParams params = new RequestParams();
		params.put("page", page);
		params.put("pageSize", pageSize);
		// showMagicWindowAd=1 is sent only on a page-2 request while the stored flag is false, and
		// the flag is then set true. For example, the first page-2 request adds it, a later page-2
		// request does not, and page 3 never does. The flag is stored before the request result is
		// known.
		if(page == 2 && !AppSettings.getInstance().getBoolean("showMagicWindowAd")){
			params.put("showMagicWindowAd",1);
			AppSettings.getInstance().putBoolean("showMagicWindowAd",true);
		}
		postDefault("customsuit.show", params,
				jsonResponseHandler);
	}

	/**
	 * 上报查看
	 * 
	 * @param jsonResponseHandler
	 */
	public void reportShow(JsonResponseHandler jsonResponseHandler) {
		RequestParams params = new RequestParams();
		postDefault("customsuit.showReport", params, jsonResponseHandler);
	}

	/**
	 * 提交身形
	 * 
	 * @param collocationData
	 * @param jsonResponseHandler
	 */
	public void submitBodyTest(CollocationParams collocationData,
			JsonResponseHandler jsonResponseHandler) {
		RequestParams params = new RequestParams();
		params.put("age", collocationData.age);
		params.put("height", collocationData.height);
		params.put("weight", collocationData.weight);
		// These fields go out under different server keys: bodyShape as faceShape, styleName as
		// bodyType and occasion as color.
		params.put("faceShape", collocationData.bodyShape);
		params.put("bodyType", collocationData.styleName);
		params.put("color", collocationData.occasion);
		// Each list item becomes an indexed key, so two styleTags are sent as keys ending in [0]
		// and [1]; a null or empty list adds no keys.
		if (collocationData.styleTags != null
				&& collocationData.styleTags.size() > 0) {
			for (int i = 0; i < collocationData.styleTags.size(); i++) {
				params.put("weaknesses" + "["+i+"]",
						collocationData.styleTags.get(i));
			}
		}
		// seasonTags are sent under the styles[i] keys, in list order.
		if (collocationData.seasonTags != null
				&& collocationData.seasonTags.size() > 0) {
			for (int i = 0; i < collocationData.seasonTags.size(); i++) {
				params.put("styles" + "["+i+"]",
						collocationData.seasonTags.get(i));
			}
		}
		postDefault("customsuit.test", params, jsonResponseHandler);
	}

	/**
	 * 根据身体尺寸判断身型
	 * 
	 * @param shoulderWidth
	 * @param bust
	 * @param waist
	 * @param hip
	 * @param jsonResponseHandler
	 */
	public void judgeBodyType(int shoulderWidth, int bust, int waist, int hip,
			JsonResponseHandler jsonResponseHandler) {
		RequestParams params = new RequestParams();
		params.put("shoulderWidth", shoulderWidth);
		params.put("bust", bust);
		params.put("waist", waist);
		params.put("hip", hip);
		postDefault("customsuit.bodyTypeJudge", params, jsonResponseHandler);
	}
	
	/**
	 * 判断用户身形基本配置是否已体验过
	 * @param jsonResponseHandler
	 */
	public void isTest(JsonResponseHandler jsonResponseHandler) {
		RequestParams params = new RequestParams();
		postDefault("customsuit.isTest", params, jsonResponseHandler);
	}
	
	/**
	 * 获取穿搭配置信息
	 * @param jsonResponseHandler
	 */
	public void getBodyInfo(JsonResponseHandler jsonResponseHandler) {
		RequestParams params = new RequestParams();
		postDefault("customsuit.getBodyInfo", params, jsonResponseHandler);
	}
	
	/**
	 * 提交穿搭配置信息
	 * @param age
	 * @param height
	 * @param weight
	 * @param faceShape
	 * @param bodyType
	 * @param color
	 * @param weaknesses
	 * @param jsonResponseHandler
	 */
	public void postBodyInfo(int age, int height,int weight,String faceShape,String bodyType,String color,List<String> weaknesses,JsonResponseHandler jsonResponseHandler) {
		RequestParams params = new RequestParams();
		// The numbers go as decimal text here, while the other methods in this class pass ints
		// directly.
		params.put("age", String.valueOf(age));
		params.put("height", String.valueOf(height));
		params.put("weight", String.valueOf(weight));
		// Null or empty strings are omitted, so only the fields the caller filled in are sent.
		if(!TextUtils.isEmpty(faceShape)){
			params.put("faceShape", faceShape);
		}
		if(!TextUtils.isEmpty(bodyType)){
			params.put("bodyType", bodyType);
		}
		if(!TextUtils.isEmpty(color)){
			params.put("color", color);
		}
		if(weaknesses != null && weaknesses.size() > 0){
			for (int i = 0, size = weaknesses.size(); i < size; i++) {
				String w = weaknesses.get(i);
				params.put("weaknesses" + "["+i+"]", w);
			}
		}
		postDefault("customsuit.postBodyInfo", params, jsonResponseHandler);
	}
}
