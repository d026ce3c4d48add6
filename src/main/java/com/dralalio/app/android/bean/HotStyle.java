/*
 * A hot category tag that is parsed from server JSON, stored as an ORMLite table row and sorted
 * for display. Its primary key id is the MD5 hex of toString(), computed when parsing, and equals
 * and hashCode hash toString() the same way, so two tags match when every printed field matches.
 * getSearchCategoryList parses the hotCategoryList map, keeps only socialShow tags, records each
 * numeric key as serverOrder and sorts by descending sort. The raw category JSON can be cached in
 * AppSettings under one key and read back.
 */
package com.dralalio.app.android.bean;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.Md5Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable
public class HotStyle {
	
	/**
	 * AppSettings key under which the raw category JSON string is cached by setHotStyleToConfig
	 * and read by getHotStyleFromConfig.
	 */
	private static final String CONFIG_CATEGORY_JSON = "config_category_json";
    /**   热门对应分类id参数 **/
    public static final String PARAM_CATEGORY_ID = "categoryId";
    /**  是否订阅的字段 **/
    public static final String PARAM_IS_SUBSCRIBE = "isSubscribe";
    /**
     * Primary key of the table. parseToObject sets it through generateId, while both constructors
     * leave it null.
     */
    @DatabaseField(id = true)
	public String id;                // 唯一标示  md5(toString())
	@DatabaseField
	public String name;              // 标签名称
	@DatabaseField
	public int sort;                 // 排序值，大的在前面
	@DatabaseField
	public boolean canSubscribe;     // 是否可订阅
	@DatabaseField
	public boolean isOnTop;          // 是否置顶(1:表示置顶, 其他:表示不置顶)
	@DatabaseField
	public boolean socialShow;       // 是否在热门标签显示
	@DatabaseField
	public String image;             // 背景图
	@DatabaseField
	public String socialTitle;
	@DatabaseField
	public String socialDesc;
	@DatabaseField
	public int categoryId;           // 对应的分类ID
	@DatabaseField
	public int type;                 // 类型
	@DatabaseField
	public int serverOrder;              // 服务器 order
	@DatabaseField
	public boolean isSubscribe;          // 是否订阅 true 订阅
	@DatabaseField
	public int subscribeIndex;           // 订阅排序index
	@DatabaseField
	public int tagId;
	@DatabaseField
	public String tagName;

	
	
	/**
	 * Null gives null. socialDesc is read from the key "socialDescription", and isOnTop is true
	 * only when the key holds the int 1; for example, 0, 2 or a missing key give false.
	 */
	public static HotStyle parseToObject(JSONObject param) {

			if (param == null) {
				return null;
			}
			HotStyle item = new HotStyle();
			item.name = param.optString("name");
			item.sort = param.optInt("sort");
			item.isOnTop = (param.optInt("isOnTop") == 1) ? true : false;
			item.socialShow = param.optBoolean("socialShow");
			item.image = param.optString("image");
			item.socialTitle = param.optString("socialTitle");
			item.socialDesc = param.optString("socialDescription");
			item.categoryId = param.optInt("categoryId");
            item.isSubscribe = param.optBoolean(PARAM_IS_SUBSCRIBE);
            item.canSubscribe = param.optBoolean("canSubscribe");
            item.subscribeIndex = param.optInt("subscribeIndex");
            item.type = param.optInt("type");
            item.tagName = param.optString("tagName");
            item.tagId = param.optInt("tagId");
            // generateId runs last so the hash covers the fields set above. toString prints id,
            // which is still null here, so the stored id is the MD5 of a string containing
            // id='null'. serverOrder, isSubscribe, subscribeIndex, tagId and tagName are not
            // printed, so they do not affect the id.
            item.generateId();

			return item;
	}
	
	public HotStyle() {
	    
	}

    /**
     * Builds a local tag with type 1 and a null id; generateId is not called, so equals compares
     * it by a string that contains id='null'.
     */
    public HotStyle(String name, int sort) {
        this.name = name;
        this.sort = sort;
        this.type = 1;
    }

    /**
     * 搜索热门标签方法
     */
    public static ArrayList<HotStyle> getSearchCategoryList(JSONObject jsonObject) throws JSONException {
        // A null input, or one without hotCategoryList, gives an empty list.
        ArrayList<HotStyle> list = new ArrayList<HotStyle>();
        if (jsonObject != null && jsonObject.has("hotCategoryList")) {
            // getJSONObject throws JSONException when hotCategoryList is present but not an
            // object.
            JSONObject hotCategoryList = jsonObject.getJSONObject("hotCategoryList");
            Iterator<String> it = hotCategoryList.keys();
            while (it.hasNext()) {
                String key = it.next();
                // The cast throws ClassCastException for a value that is not an object.
                JSONObject object = (JSONObject) hotCategoryList.get(key);
                HotStyle hotStyle = parseToObject(object);
                if (hotStyle != null) {
                    if (hotStyle.socialShow) {
                        try {
                            // Keys are read as numbers. A key such as "3" sets serverOrder to 3,
                            // while a non-numeric key is ignored and serverOrder stays 0.
                            hotStyle.serverOrder = Integer.parseInt(key);
                        } catch (Exception e) {

                        }
                        list.add(hotStyle);
                    }
                }
            }
        }
        
        // Sorts by descending sort. Collections.sort is stable, so tags with equal sort keep the
        // key iteration order.
        Collections.sort(list, new HotStyleComparator());
        return list;
    }

    /**
     * 保存热门标签配置
     */
    public static void setHotStyleToConfig(Context mActivity, String jsonStr) {
    	// Null or empty strings are not saved, so any value cached earlier is kept.
    	if (!TextUtils.isEmpty(jsonStr)) {
    		AppSettings appsettings = AppSettings.getInstance();
    		LogUtil.debug("HotStyle setHotStyleToConfig jsonStr = " + jsonStr);
    		appsettings.putString(CONFIG_CATEGORY_JSON, jsonStr);
    	}

	}
    
    /**
     * 获取热门标签配置信息
     */
    public static String getHotStyleFromConfig(Context mActivity) {
    	AppSettings appsettings = AppSettings.getInstance();
    	String hotStyleStr = appsettings.getString(CONFIG_CATEGORY_JSON);
    	LogUtil.debug("HotStyle getHotStyleFromConfig hotStyleStr = " + hotStyleStr);
    	return hotStyleStr;
	}

    /**
     * Must run after the other fields are filled, since the id hashes their printed form.
     */
    private void generateId() {
        this.id = Md5Utils.md5Hex(this.toString());
    }


    @Override
    public boolean equals(Object o) {
        if (o != null) {
            // Equality rests on matching toString() output. Because id is part of that output, a
            // parsed tag (id set) and an otherwise identical constructed tag (id null) are not
            // equal.
            return Md5Utils.md5Hex(this.toString()).equals(Md5Utils.md5Hex(o.toString()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Follows the same MD5 of toString() as equals, so equal tags get equal hashes.
        return Md5Utils.md5Hex(this.toString()).hashCode();
    }

    @Override
    public String toString() {
        return "HotStyle{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", sort=" + sort +
                ", canSubscribe=" + canSubscribe +
                ", isOnTop=" + isOnTop +
                ", socialShow=" + socialShow +
                ", image='" + image + '\'' +
                ", socialTitle='" + socialTitle + '\'' +
                ", socialDesc='" + socialDesc + '\'' +
                ", categoryId=" + categoryId +
                ", type=" + type +
                '}';
    }
}
