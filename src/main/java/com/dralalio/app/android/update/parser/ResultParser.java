package com.dralalio.app.android.update.parser;

import android.text.TextUtils;

import com.dralalio.app.android.update.model.AppInfo2;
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
		AppList appList = new AppList();

		try {
			if (!TextUtils.isEmpty(result)) {
				JSONObject jo = new JSONObject(result);
				if (jo != null) {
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
	public static List<AppInfo2> parseAppInfoList(String result)
	{

		List<AppInfo2> appInfoList = new ArrayList<AppInfo2>();

		try {
			if (!TextUtils.isEmpty(result)) {
				JSONArray ja = new JSONArray(result);
				if (ja != null) {
					for (int i = 0; i < ja.length(); i++) {
						JSONObject job = ja.getJSONObject(i);
						if (job != null) {
							AppInfo2 appInfo2 = new AppInfo2();
							
							appInfo2.setPackageName(job.getString("packageName"));
							appInfo2.setTitle(job.getString("title"));
							appInfo2.setDownloadUrl(job.getString("downloadUrl"));
							appInfo2.setIconPath(job.getString("iconPath"));
							appInfo2.setDetailUrl(job.getString("detailUrl"));
							appInfo2.setDownloadCnt(job.getString("downloadCnt"));
							appInfo2.setVersionName(job.getString("versionName"));
							appInfo2.setVersionCode(job.getString("versionCode"));
							appInfo2.setDeveloper(job.getString("developer"));
							appInfo2.setLastModifiedTime(job.getString("lastModifiedTime"));
							appInfo2.setSize(job.getString("size"));
							appInfo2.setFileMd5(job.getString("fileMd5"));
							appInfo2.setCerStrMatch(job.getBoolean("isCerStrMatch"));
							appInfo2.setChangeLog(job.getString("changeLog"));
							appInfo2.setHasPatch(job.getBoolean("hasPatch"));
							appInfo2.setPatchMd5(job.getString("patchMd5"));
							appInfo2.setPatchUrl(job.getString("patchURL"));
							appInfo2.setPatchSize(job.getString("patchSize"));
							appInfo2.setRecommendedType(job.getString("recommendedType"));
							appInfo2.setNotRecommendReason(parseNotRecommendReason(job.getString("notRecommendReason")));
							
							appInfoList.add(appInfo2);
						}
					}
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
