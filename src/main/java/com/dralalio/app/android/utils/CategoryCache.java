/*
 * Keeps category id to name pairs in a static SparseArray that is filled lazily from the category
 * JSON saved in AppSettings, and falls back to eight built-in categories. updateCategoryTime
 * stores the server's update time and, when it is newer than the local one, starts
 * CategoryLoadThread to fetch the categories. CategoryCallback then saves the response, copies the
 * server time into the local time and merges the new list into the same array.
 */
package com.dralalio.app.android.utils;

import android.util.SparseArray;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.controller.GoodsController;
import com.dralalio.common.util.CollectionUtils;
import com.dralalio.common.util.JsonUtils;

import org.json.JSONObject;

/**
 * 类别缓存
 */
public class CategoryCache {

    /**
     * 内存缓存分类数据
     */
    private static SparseArray<String> categories;

    /**
     * 更新分类时间
     */
    public static void updateCategoryTime(int time) {
        // Stored before the comparison because CategoryCallback later copies this value into the
        // local update time through getCategoryUpdateTime.
        AppSettings.getInstance().putInt("config_category_update_time", time);
        //如果本地存储的更新时间小于配置文件更新的时间
        if(time > getLocalCategoryUpdateTime()) {
            // Example: a server time of 1700 against a local time of 1500 starts a fetch, while
            // equal times do not.
            new CategoryLoadThread().start();
        }
    }

    /**
     * 获取分类信息
     */
    public static void requestCategories() {
        GoodsController.getInstance(AppContext.baseContext).getCategories(new CategoryCallback());
    }

    /**
     * 解析分类数据
     * @param list 分类信息
     */
    static void parseCategories(JSONObject list) {
        // Merges into the existing array: put replaces names for ids that repeat, and ids missing
        // from the list stay.
        if(categories == null) {
            categories = new SparseArray<>();
        }
        // The JSON keys themselves are ignored and ids come from each value's categoryId. Values
        // that are not objects are skipped, and an object without categoryId is stored under id 0
        // by optInt.
        for(String key : CollectionUtils.toList(list.keys())) {
            JSONObject category = list.optJSONObject(key);
            if(category != null) {
                categories.put(category.optInt("categoryId"), category.optString("categoryName"));
            }
        }
    }

    /**
     * 获取分类更新时间
     */
    static int getCategoryUpdateTime() {
        return AppSettings.getInstance().getInt("config_category_update_time");
    }

    /**
     * 获取本地分类更新时间
     */
    private static int getLocalCategoryUpdateTime() {
        return AppSettings.getInstance().getInt("config_local_update_category_time");
    }

    /**
     * 设置本地分类更新时间
     */
    public static void setLocalCategoryUpdateTime(int time) {
        AppSettings.getInstance().putInt("config_local_update_category_time", time);
    }

    /**
     * 保存数据json
     * @param json json文本
     */
    static void saveCategoryJson(String json) {
        AppSettings.getInstance().putString("category_json_str", json);
    }

    /**
     * 获取分类数据
     * @return 分类信息
     */
    public static SparseArray<String> getCategories() {
        //没有内存缓存
        if (categories == null || categories.size() <= 0) {
            // The cache is rebuilt only when it is missing or empty, so a filled array is returned
            // without reading AppSettings.
            categories = new SparseArray<>();
            JSONObject json = JsonUtils.parseObject(AppSettings.getInstance().getStringWithDefault("category_json_str", ""));
            //有效的json对象
            if(json != null && json.optJSONObject("data") != null && json.optJSONObject("data").optJSONObject("list") != null) {
                try {
                    parseCategories(json.optJSONObject("data").optJSONObject("list"));
                } catch (Exception e) {
                    e.printStackTrace();
                    //如果解析错误则不使用网络直接使用本地分类
                    useDefaultCategories();
                }
            } else {
                useDefaultCategories();
            }
        }
        // Returns the shared array itself, so changes made by a caller change the cache.
        return categories;
    }

    /**
     * 设置默认分类
     */
    static void useDefaultCategories() {
        categories.put(1, "上衣");
        categories.put(2, "裤子");
        categories.put(3, "裙子");
        categories.put(4, "鞋子");
        categories.put(5, "包包");
        categories.put(6, "配饰");
        categories.put(7, "家居");
        categories.put(8, "未知");
    }

    /**
     * 获取分类名称
     * @param id 分类ID
     * @return 分类名称
     */
    public static String getCategoryName(int id) {
        // Example: id 3 with the defaults gives the id-3 name, and an id not in the array returns
        // the same text as default id 8.
        return getCategories().indexOfKey(id) >= 0 ? getCategories().get(id) : "未知";
    }
}
