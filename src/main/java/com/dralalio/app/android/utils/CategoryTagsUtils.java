/*
 * Keeps the category tag table in a static field, fed from a JSON string stored in AppSettings,
 * and looks up tags by category or a category by tag name. setConfigTagsUpdateTime stores the
 * server's current version. When the cache is empty or older than that version, it starts a
 * CategoryTagsLoadThread whose response handler saves the JSON, records the version as local and
 * reloads the field. refreshCategoryTags only rereads the stored JSON.
 */
package com.dralalio.app.android.utils;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.DPTags;
import com.dralalio.app.android.controller.TagController;
import com.dralalio.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CategoryTagsUtils {


	/**
	 * Starts as an empty table so lookups work before any load; it is replaced only when stored
	 * JSON parses.
	 */
	private static DPTags.CategoryTagsListData categoryTagsData = new DPTags.CategoryTagsListData();

	public static void refreshCategoryTags(){
		refreshCategoryTags((CategoryTagsListener)null);
	}

	/**
	 * Reads only the local cache. onCacheLoaded runs synchronously and receives an empty table when
	 * nothing was ever cached.
	 */
	public static void refreshCategoryTags(CategoryTagsListener callback) {

        categoryTagsData = loadLocalCategoryTags();
        if(callback != null) callback.onCacheLoaded(categoryTagsData);
	}

    /**
     * 根据类别获取单品标签(category), 如 {EDITORS_PICK{环保时装}}, 他的类别 EDITORS_PICK
     *
     * @param category
     * @return
     */
    public static List<DPTags> getTagsByCategory(String category) {
        List<DPTags> emptyList = new LinkedList<>();
        if (TextUtils.isEmpty(category) || categoryTagsData == null) {
          return emptyList;
        }
        // An absent category returns a new empty list. A present one returns the list stored in
        // the map, so a key mapped to null yields null.
        return categoryTagsData.getAllTagsMap().containsKey(category) ?
                categoryTagsData.getAllTagsMap().get(category):
                emptyList;
    }

	/**
	 * 根据单品标签名称,返回其对应的tag类别 如 {环保时装(EDITORS_PIC)}
	 *
	 * @param tag
	 * @return
	 */
	public static String getCategoryByTagName(String tag) {
		if (TextUtils.isEmpty(tag)) {
			return "";
		}
		if(categoryTagsData != null){
            HashMap<String, ArrayList<DPTags>>  allTagsMap = categoryTagsData.getAllTagsMap();
            LogUtil.debug("CategoryTagsUtils getCategoryByTagName, tag = " + tag + ", mLocalTagsMap = " + allTagsMap);
            // Scans every category's list and returns the first category holding a tag with
            // exactly this name. HashMap order is unspecified, so a name listed under two
            // categories may give either. No match yields an empty string.
            for (Map.Entry<String, ArrayList<DPTags>> entity : allTagsMap.entrySet()) {
                String category = entity.getKey();
                ArrayList<DPTags> tagsList = entity.getValue();
                if (tagsList != null) {
                    for (DPTags dpTag : tagsList) {
                        if (tag.equals(dpTag.name)) {
                            return category;
                        }
                    }
                }
            }
        }
		
		return "";
	}

	/**
	 * 获取到的本地标签是否需要更新，从服务器获取最新
	 */
	private static boolean needsServerRefresh(){
		// Example: configured time 5 and local time 3 give true. After a successful fetch stores 5
		// as local, this gives false until the configured time rises again.
		return categoryTagsData == null || categoryTagsData.isEmpty() || getConfigTagsUpdateTime() > getLocalUpdateTagsTime();
	}


    /**
     * 从服务器加载所有的标签
     */
    public static void fetchCategoryTags(CategoryTagsListener callback) {
        TagController controller = new TagController(AppContext.baseContext);
        controller.getTagList(new CategoryTagsCallback(callback));
    }

	/**
	 * 从本地缓存加载标签
	 *
	 * @return
	 */
	private static DPTags.CategoryTagsListData loadLocalCategoryTags() {
		JSONObject json = JsonUtils.parseObject(getLocalTagsJson());

		// When nothing is stored or parsing yields null, the previous table is kept and returned
		// unchanged.
		if(json != null) categoryTagsData = DPTags.parseCategoryTagsListData(json);

		return categoryTagsData;
	}

	private static String getLocalTagsJson() {
		// This is the same key saveTagsJson writes; the result is null when nothing was saved.
		return AppSettings.getInstance().getStringWithDefault("tags_json_str", null);
	}

    static int getConfigTagsUpdateTime() {
		return AppSettings.getInstance().getInt("config_tags_update_time");
	}

	private static int getLocalUpdateTagsTime() {
		return AppSettings.getInstance().getInt("config_local_update_tags_time");
	}

    /**
     * 缓存标签列表
     * @param json
     */
    static void saveTagsJson(String json){
        AppSettings.getInstance().putString("tags_json_str", json);
    }

    /**
     * 标签列表版本号
     * @param updateTagsTime
     */
    public static void setLocalUpdateTagsTime(int updateTagsTime){
        AppSettings.getInstance().putInt("config_local_update_tags_time", updateTagsTime);
    }

	/**
	 * 更新所有类型标签的时间
	 *
	 * @param updateTime
	 */
	public static void setConfigTagsUpdateTime(int updateTime) {
		AppSettings.getInstance().putInt("config_tags_update_time", updateTime);

        // Checked after storing the new version, so the comparison uses it. Each call that finds a
        // refresh needed starts its own thread.
        boolean getFromServer = needsServerRefresh();

        LogUtil.debug("CategoryTagsUtils getAllCategoryTags needGetFromServer = " + getFromServer);

		if (getFromServer) {
            // 这种情况下从服务器获取最新数据
            CategoryTagsLoadThread thread = new CategoryTagsLoadThread();
            thread.start();
		}
	}
}
