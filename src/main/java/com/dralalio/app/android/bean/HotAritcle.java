/*
 * Image, text and link of a promoted article, with helpers that turn a JSON object's values into a
 * list of articles or of strings. Both list helpers return an empty list, not null, for null
 * input, and keep the object's key iteration order.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HotAritcle {
    // 图片
    public String image;
    // 描述
    public String content;
    // 链接
    public String link;

    /**
     * Values that are not JSON objects give null from parseJsonToObj and are skipped.
     */
    public static List<HotAritcle> parseJsonToList(JSONObject param) {
        List<HotAritcle> list = new ArrayList<HotAritcle>();
        if (param != null) {
            List<String> listKeys = CollectionUtils.toList(param.keys());
            for (String key : listKeys) {
                HotAritcle item = HotAritcle.parseJsonToObj(param.optJSONObject(key));
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * Only a null input gives null. An empty object gives an item whose three fields are all "".
     */
    public static HotAritcle parseJsonToObj(JSONObject param) {
        if (param == null) {
            return null;
        }
        HotAritcle item = new HotAritcle();
        item.image = param.optString("image");
        item.content = param.optString("content");
        item.link = param.optString("link");
        return item;
    }

    /**
     * 解析JSONObject，将各个键对应的字符串值组成一个 【String】 类型的List
     */
    public static List<String> parseJson2StringList(JSONObject param) {
        List<String> list = new ArrayList<String>();
        if (param != null) {
            List<String> listKeys = CollectionUtils.toList(param.keys());
            for (String key : listKeys) {
                // optString returns the text form of any value. For example, {"a":"x","b":3} gives
                // ["x","3"], and a missing value gives "".
                String item = param.optString(key);
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

}
