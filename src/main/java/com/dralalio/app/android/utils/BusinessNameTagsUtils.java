/*
 * Keeps a cached list of business user names in AppSettings and refreshes it by timestamp.
 * setServerUpdateTime stores the server's stamp and, when it is newer than the stored local stamp,
 * starts BusinessNamesThread, which calls fetchBusinessNames. BusinessNamesCallback then copies
 * the server stamp into the local one and saves the response's data object as JSON.
 * getBusinessNames parses that JSON again on every call and returns the strings in its userNames
 * array.
 */
package com.dralalio.app.android.utils;

import android.content.Context;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.controller.SearchController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家名称工具类
 */
public class BusinessNameTagsUtils {

    /**
     * 更新用户名数组
     */
    public static void fetchBusinessNames(Context context, final BusinessNamesListener callback) {
        // callback may be null; BusinessNamesCallback checks it before each use.
        SearchController.getInstance(context).getBusinessUserNames(new BusinessNamesCallback(callback, context));
    }
    
    /**
     * 保存用户名json
     * 
     * @param businessNamesJsonStr
     */
    static void saveBusinessNamesJson(String businessNamesJsonStr){
    	// Stores the whole data object as text; getBusinessNames expects a userNames array inside
    	// it.
    	AppSettings.getInstance().putString("business_name_json_str", businessNamesJsonStr);
    }
    
    /**
     * 获取用户名数组列表
     *
     * @return
     */
    public static List<String> getBusinessNames(){
    	List<String> businessNames = new ArrayList<String>();
    	
    	String businessNamesJsonStr = AppSettings.getInstance().getString("business_name_json_str");
    	try {
			// Malformed JSON throws here, is caught below, and an empty list is returned.
			JSONObject responseObj = new JSONObject(businessNamesJsonStr);
			JSONArray businessNameArr = responseObj.optJSONArray("userNames");
			// A missing userNames array leaves the list empty; optString turns non-string entries
			// into their string form.
			for(int i=0; businessNameArr != null && i<businessNameArr.length(); i++){
				businessNames.add(businessNameArr.optString(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    	return businessNames;
    }

    /**
     * 获取服务器端的时间戳
     * 
     * @return
     */
    static int getServerUpdateTime() {
        // Package-private so BusinessNamesCallback can copy this value into the local stamp after
        // a successful fetch.
        return AppSettings.getInstance().getInt("config_business_name_tags_update_time");
    }

    /**
     * 获取本地的时间戳
     * 
     * @return
     */
    private static int getLocalUpdateTime() {
        return AppSettings.getInstance().getInt("config_local_update_business_name_tags_time");
    }

    /**
     * 判断是否需要请求接口
     * 
     * @return
     */
    private static boolean needsServerUpdate() {
        int serverUpdateTime = getServerUpdateTime();
        int localUpdateTime = getLocalUpdateTime();
        // Plain int comparison: server 20 and local 15 give true and trigger a fetch; equal stamps
        // give false.
        return serverUpdateTime > localUpdateTime;
    }

    /**
     * 设置本地时间
     * 
     * @param updateTime
     */
    public static void setLocalUpdateTime(int updateTime) {
        // Normally called by BusinessNamesCallback after the names are saved, marking the cache as
        // current.
        AppSettings.getInstance().putInt("config_local_update_business_name_tags_time", updateTime);
    }

    /**
     * 设置服务器端更新时间
     * 
     * @param updateTime
     */
    public static void setServerUpdateTime(int updateTime) {
        // The server stamp is saved before the comparison so needsServerUpdate reads the new
        // value.
        AppSettings.getInstance().putInt("config_business_name_tags_update_time", updateTime);

        boolean needGetFromServer = needsServerUpdate();
        LogUtil.debug("BusinessNameTagsUtils  needGetFromServer = " + needGetFromServer);
        // 需要重新拉取
        if (needGetFromServer) {
            // Runs on a new thread that prepares its own Looper; each call with a newer server
            // stamp starts another thread until a successful response moves the local stamp
            // forward.
            BusinessNamesThread bnt = new BusinessNamesThread();
            bnt.start();
        }
    }

}
