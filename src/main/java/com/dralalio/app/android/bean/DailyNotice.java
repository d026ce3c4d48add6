/*
 * A notification record stored as an ORMLite row keyed by noticeName, with JSON conversion both
 * ways. parseObjectFromJSON reads the ten fields, objectToJson writes them back under the same
 * keys, and listToJson wraps a list into one object keyed by index.
 */
package com.dralalio.app.android.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知
 */
@DatabaseTable
public class DailyNotice {


	/**
	 * Matches the noticeName field, which ORMLite uses as the default column name for the id, so
	 * it can name that column in queries.
	 */
	public static final String NOTICE_NAME="noticeName";


	/**
	 * 事件名
	 */
	@DatabaseField(id = true)
	public String noticeName;


	/**
	 * 通知类型
	 */
	@DatabaseField
	public int actionType;

	/**
	 * 内容
	 * 消息内容
	 */
	@DatabaseField
	public String content;

	/**
	 * 解析链接
	 * app解析链接
	 */
	@DatabaseField
	public String parseLink;

	/**
	 * 触发开始时间
	 */
	@DatabaseField
	public int startTime;

	/**
	 * 随机基准
	 * 在startTime基础上随机加上的值上限
	 */
	@DatabaseField
	public int randRange;

	/**
	 * 重复发送类型
	 */
	@DatabaseField
	public int repeatType;

	/**
	 * ios上的小红点
	 */
	@DatabaseField
	public int badgeNumber;

	/**
	 * android上的小红点
	 */
	@DatabaseField
	public int badgeNumberAndroid;

	/**
	 * 回调监听方法名stringName
	 */
	@DatabaseField
	public String callbackName;

	/**
	 * Returns null for null input; missing keys become "" for strings and 0 for ints.
	 */
	public static DailyNotice parseObjectFromJSON(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}
		DailyNotice notice = new DailyNotice();
		notice.noticeName = jsonObject.optString("noticeName");
		notice.actionType = jsonObject.optInt("actionType");
		notice.content=jsonObject.optString("content");
		notice.parseLink=jsonObject.optString("parseLink");
		notice.startTime=jsonObject.optInt("startTime");
		notice.randRange=jsonObject.optInt("randRange");
		notice.repeatType=jsonObject.optInt("repeatType");
		notice.badgeNumber=jsonObject.optInt("badgeNumber");
		notice.badgeNumberAndroid=jsonObject.optInt("badgeNumberAndroid");
		notice.callbackName=jsonObject.optString("callbackName");
		return notice;
	}

	/**
	 * Uses the same keys as parseObjectFromJSON, so a notice survives a round trip. A null string
	 * field is left out, because org.json's put drops the key for null, and it parses back as "".
	 */
	public static JSONObject objectToJson(DailyNotice dailyNotice) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("actionType", dailyNotice.actionType);
			jsonObject.put("noticeName", dailyNotice.noticeName);
			jsonObject.put("content", dailyNotice.content);
			jsonObject.put("parseLink", dailyNotice.parseLink);
			jsonObject.put("startTime", dailyNotice.startTime);
			jsonObject.put("randRange", dailyNotice.randRange);
			jsonObject.put("repeatType", dailyNotice.repeatType);
			jsonObject.put("badgeNumber", dailyNotice.badgeNumber);
			jsonObject.put("badgeNumberAndroid", dailyNotice.badgeNumberAndroid);
			jsonObject.put("callbackName", dailyNotice.callbackName);


		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/**
	 * Keys are list positions as strings, so a two-item list gives {"0": {...}, "1": {...}}; a
	 * null list gives an empty object.
	 */
	public static JSONObject listToJson(List<DailyNotice> list) {
		JSONObject jsonObject = new JSONObject();
		if (list != null) {
			try {
				for (int i = 0; i < list.size(); i++) {
					DailyNotice dailyNotice = list.get(i);
					jsonObject.put(String.valueOf(i), objectToJson(dailyNotice));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonObject;
	}



}
