/*
 * Holds image, size and link values for two platform service promises and fills them from JSON;
 * parseObjectFromJSON returns null only for a null object, and missing keys become "" or 0.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

/**
 * 平台服务
 * 
 * 
 */
public class PlatformServiceInfo {
	public String promiseImage; // 正品保证
	public int promiseImageWidth;
	public int promiseImageHeight;
	public String promiseLink;
	public int futurePromiseWidth;
	public int futurePromiseHeight;
	public String futurePromiseImage; // 先付后发
	public String futurePromiseLink;

	public PlatformServiceInfo() {

	}

	public static PlatformServiceInfo parseObjectFromJSON(JSONObject jsonObject) {

		PlatformServiceInfo info = null;
		if (jsonObject == null) {
			return info;
		}

		info = new PlatformServiceInfo();

		info.promiseImage = jsonObject.optString("promiseImage");
		// Each width and height belongs to the image beside it and reads 0 when its key is absent.
		info.promiseImageWidth = jsonObject.optInt("promiseImageWidth");
		info.promiseImageHeight = jsonObject.optInt("promiseImageHeight");
		info.promiseLink = jsonObject.optString("promiseLink");
		info.futurePromiseWidth = jsonObject.optInt("futurePromiseWidth");
		info.futurePromiseHeight = jsonObject.optInt("futurePromiseHeight");
		info.futurePromiseImage = jsonObject.optString("futurePromiseImage");
		info.futurePromiseLink = jsonObject.optString("futurePromiseLink");

		return info;
	}
}
