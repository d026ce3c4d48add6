/*
 * Requests a phone verification code through postShopping, using a single lazily created instance
 * that keeps the first Context.
 */
package com.dralalio.app.android.controller;

import android.content.Context;

import com.loopj.android.http.RequestParams;

public class MobileController extends BaseController {
	private static MobileController instance = null;

	private MobileController(Context context) {
		super(context);
	}

	public static MobileController getInstance(Context context) {
		if (instance == null) {
			instance = new MobileController(context);
		}
		return instance;
	}

	/**
	 * 获取手机验证码
	 *
	 * @param mobile
	 *            手机号
	 * @param validateCodeType
	 *            手机验证码类型
	 * @param type
	 *            以"_"连接后作为captCode提交
	 * @param callback
	 */
	public void sendValidateCode(String mobile, int validateCodeType, int[] type, JsonResponseHandler callback) {
		RequestParams p = new RequestParams();
		p.put("phoneNumber", mobile);
		p.put("type",validateCodeType);
		// The entries are joined with "_" placed only between them, so [3,7,1] becomes captCode
		// "3_7_1". A null or empty array omits captCode entirely.
		if (type != null && type.length > 0) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < type.length; i++) {
				builder.append(String.valueOf(type[i]));
				if (i != type.length - 1) {
					builder.append("_");
				}
			}
			p.put("captCode",builder.toString());
		}
		postShopping("mobile.getValidateCode", p, callback);
	}

}
