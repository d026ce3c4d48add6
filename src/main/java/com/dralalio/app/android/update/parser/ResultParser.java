/*
 * Turns JSON text into update models. parseAppList reads the "sysApps" and "userApps" arrays,
 * parseAppInfoList maps each array element to an AppInfo, and parseNotRecommendReason reads a
 * nested object. Nested values are passed down as text: getString on an array or object returns
 * its JSON, which the next method parses again. Each method catches JSONException, prints it and
 * returns null, so callers must check for null at every level.
 */
package com.dralalio.app.android.update.parser;

import android.text.TextUtils;

import com.dralalio.app.android.update.model.AppInfo;
import com.dralalio.app.android.update.model.AppList;
import com.dralalio.app.android.update.model.NotRecommendReason;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultParser
{

	/**
	 * 解析获取AppList的结果
	 */
	public static AppList parseAppList(String result)
	{
		// Returned whenever the text parses as an object, even with neither key present. Null or
		// empty input, or invalid JSON, returns null.
		AppList appList = new AppList();

		try {
			if (!TextUtils.isEmpty(result)) {
				JSONObject jo = new JSONObject(result);
				if (jo != null) {
					// isNull is true both for a missing key and for an explicit JSON null.
					if (!jo.isNull("sysApps")) {
						appList.setSysApps(parseAppInfoList(jo.getString("sysApps")));
					}

					if (!jo.isNull("userApps")) {
						appList.setUserApps(parseAppInfoList(jo.getString("userApps")));
					}

					return appList;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * 解析appinfo类型的list个数据
	 */
	public static List<AppInfo> parseAppInfoList(String result)
	{

		List<AppInfo> appInfoList = new ArrayList<AppInfo>();

		try {
			if (!TextUtils.isEmpty(result)) {
				JSONArray ja = new JSONArray(result);
				if (ja != null) {
					// Every key read below is required. One missing key or wrong type in any
					// element throws, and the whole list becomes null, not just that element.
					for (int i = 0; i < ja.length(); i++) {
						JSONObject job = ja.getJSONObject(i);
						if (job != null) {
							AppInfo appInfo = new AppInfo();
							
							appInfo.setPackageName(job.getString("packageName"));
							appInfo.setTitle(job.getString("title"));
							appInfo.setDownloadUrl(job.getString("downloadUrl"));
							appInfo.setIconPath(job.getString("iconPath"));
							appInfo.setDetailUrl(job.getString("detailUrl"));
							appInfo.setDownloadCnt(job.getString("downloadCnt"));
							appInfo.setVersionName(job.getString("versionName"));
							appInfo.setVersionCode(job.getString("versionCode"));
							appInfo.setDeveloper(job.getString("developer"));
							appInfo.setLastModifiedTime(job.getString("lastModifiedTime"));
							appInfo.setSize(job.getString("size"));
							appInfo.setFileMd5(job.getString("fileMd5"));
							// getBoolean accepts JSON true/false or the strings "true"/"false".
							appInfo.setCerStrMatch(job.getBoolean("isCerStrMatch"));
							appInfo.setChangeLog(job.getString("changeLog"));
							appInfo.setHasPatch(job.getBoolean("hasPatch"));
							appInfo.setPatchMd5(job.getString("patchMd5"));
							appInfo.setPatchUrl(job.getString("patchURL"));
							appInfo.setPatchSize(job.getString("patchSize"));
							appInfo.setRecommendedType(job.getString("recommendedType"));
							// The nested object is passed on as JSON text. If it is empty or
							// cannot be parsed, the reason is set to null.
							appInfo.setNotRecommendReason(parseNotRecommendReason(job.getString("notRecommendReason")));
							
							appInfoList.add(appInfo);
						}
					}
					// An empty array yields null, not an empty list.
					if (!appInfoList.isEmpty()) {
						return appInfoList;
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;

	}
	
	/**
	 * 解析notRecommendReason字段
	 */
	public static NotRecommendReason parseNotRecommendReason(String result)
	{
		try {
			// Built before the checks but returned only after all three keys parse. Otherwise the
			// result is null.
			NotRecommendReason notRecommendReason =  new NotRecommendReason();
			
			if (!TextUtils.isEmpty(result)) {
				JSONObject job = new JSONObject(result);
				if (job != null) {
					
					notRecommendReason.setType(job.getString("type"));
					notRecommendReason.setDescription(job.getString("description"));
					notRecommendReason.setSignatureMatch(job.getBoolean("signatureMatch"));
					
					return notRecommendReason;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
