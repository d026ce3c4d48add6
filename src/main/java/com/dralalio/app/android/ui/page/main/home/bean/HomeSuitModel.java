/*
 * Home suit list item that is both parsed from server JSON and stored through ORMLite annotations.
 * parseListFromJSON turns an object of suit objects into a list and numbers each item with
 * serverOrder. parseObjectFromJSON fills the fields and derives the id and display type. equals
 * compares items by toString, which for suit items is the id.
 */
package com.dralalio.app.android.ui.page.main.home.bean;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.bean.CYZSUser;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 首页套装数据对象
 */
@DatabaseTable
public class HomeSuitModel extends CYZSGSuitModel {

    /** 排序字段 */
    public static final String SORT_PARAM = "serverOrder";

    /** 套装列表Item */
    public static final int TYPE_SUIT_ITEM = 1;
    /** 两列 */
    public static final int TYPE_SELECT_2 = 2;
    /** 四列 */
    public static final int TYPE_SELECT_4 = 4;
    /** 套装标签Item */
    public static final int TYPE_SUIT_TAGS = 16;
    /** 热门套装 */
    public static final int TYPE_HOT_SUIT = 8;
    /** 视频 */
    public static final int TYPE_VIDEO = 64;
    /** 测试 */
    public static final int TYPE_SUIT_TEST = 128;

    /** ID */
    @DatabaseField(id = true)
    public String id;

    /** 服务端排序 */
    @DatabaseField
    public int serverOrder;

    /** 用户的Type */
    @DatabaseField
    public int userType;
    /** 种类（套装/搭配） */
    @DatabaseField
    public int type;
    /** 头像地址 */
    @DatabaseField
    public String avatar;
    /** 用户名 */
    @DatabaseField
    public String username;
    /** 用户认证 */
    @DatabaseField
    public int brandAuth;
    /** 头像链接 */
    @DatabaseField
    public String avatarLink;
    /** 园区套装标题 */
    @DatabaseField
    public String description;
    /** 园区套装链接 (its own column: CYZSGSuitModel already stores a "link") */
    @DatabaseField(columnName = "suitLink")
    public String link;
    /** 套装标题 */
    @DatabaseField
    public String title;
    /** 标签 */
    public ArrayList<String> tags;
    /** 标签 */
    @DatabaseField
    public String tagsJson;

    /**
     * The offset continues numbering across pages: with offset 20 and three parsable entries,
     * serverOrder becomes 21, 22 and 23, and skipped entries take no number. Unlike
     * parseObjectFromJSON, this method needs a non-null json, because keys() is called on it
     * directly.
     */
    public static ArrayList<HomeSuitModel> parseListFromJSON(final JSONObject json, final int offset) {
        int order = 1;
        final ArrayList<HomeSuitModel> list = new ArrayList<>();
        HomeSuitModel obj;

        for (final String key : CollectionUtils.toList(json.keys())) {
            obj = parseObjectFromJSON(json.optJSONObject(key));
            if (obj != null) {
                obj.serverOrder = (order++ + offset);
                list.add(obj);
            }
        }
        return list;
    }

    public static HomeSuitModel parseObjectFromJSON(final JSONObject json) {
        if (json == null) {
            return null;
        }

        final HomeSuitModel obj = new HomeSuitModel();
        obj.title = json.optString("title");
        obj.description = json.optString("description");
        obj.link = json.optString("link");
        // Tags are kept twice: tagsJson holds the raw object for its database column, while tags
        // is an unstored list of the object's non-empty values.
        final JSONObject tagsObject = json.optJSONObject("tags");
        if (tagsObject != null) {
            obj.tagsJson = tagsObject.toString();
        }
        obj.tags = parseTagsFromJson(json.optJSONObject("tags"));
        obj.avatar = json.optString("avatar");
        obj.brandAuth = json.optInt("brandAuth");
        obj.avatarLink = json.optString("avatarLink");
        obj.userType = json.optInt("userType");
        obj.username = json.optString("username");
        obj.userId = json.optString("userId");// 用户ID
        obj.suitId = json.optString("suitId");// 套装ID
        obj.content = json.optString("content");// 套装内容
        obj.image = json.optString("image");// 套装图片
        obj.iconId = json.optInt("iconId");
        obj.width = json.optInt("width");// 套装宽度
        obj.height = json.optInt("height");// 套装高度
        obj.collectCount = json.optInt("collectCount");// 收藏

        // isCollect is set only when the key is present, so a missing key keeps the field's
        // initial value.
        if (json.has("isCollect")) {
            obj.isCollect = json.optInt("isCollect");// 是否收藏
        }
        obj.isCollected = json.optBoolean("isCollected");

        // The id joins suitId and userId with an underscore, so suit 12 by user 7 gives 12_7.
        // Because id is the primary key, entries sharing both ids map to one database row.
        obj.id = HomeSuitModel.generateId(obj);// ID生成
        obj.type = json.optInt("type");
        // A type of 0 is derived from the ids. Entries whose userId passes isCYZSUser become
        // TYPE_SELECT_4, other entries with both userId and suitId become TYPE_SUIT_ITEM, and the
        // rest stay 0.
        if (obj.type == 0) {
            if (CYZSUser.isCYZSUser(obj.userId)) {// 官方套装
                obj.type = TYPE_SELECT_4;
            } else {
                if (!TextUtils.isEmpty(obj.userId) && !TextUtils.isEmpty(obj.suitId)) {// 用户的分享
                    obj.type = TYPE_SUIT_ITEM;
                }
            }
        }
        // adapterItemType mirrors the final type, including any derived value.
        obj.adapterItemType = obj.type;

        return obj;
    }

    /**
     * Collects each non-empty string value of the tags object in key order. A null object gives an
     * empty list, never null.
     */
    public static ArrayList<String> parseTagsFromJson(final JSONObject json) {
        final ArrayList<String> list = new ArrayList<>();

        if (json != null) {
            String tag;
            for (final Iterator<String> iterator = json.keys(); iterator
                    .hasNext(); ) {
                tag = json.optString(iterator.next());
                if (!TextUtils.isEmpty(tag)) {
                    list.add(tag);
                }
            }
        }

        return list;
    }

    public static String generateId(HomeSuitModel obj) {
        return obj.suitId + "_" + obj.userId;
    }

    @Override
    public boolean equals(final Object o) {
        // Two HomeSuitModel objects are equal when their toString values match, so suit items
        // compare by id and other types by the base class's toString.
        if (o instanceof HomeSuitModel) {
            return TextUtils.equals(this.toString(), o.toString());
        }
        return super.equals(o);
    }

    @Override
    public String toString() {
        if (type == TYPE_SUIT_ITEM) {// 套装详情
            return id;
        }

        return super.toString();
    }

}
