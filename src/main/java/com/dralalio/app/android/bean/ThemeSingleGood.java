/*
 * Turns a JSON object of goods into ThemeSingleGood items through parseJsonToObj, one item per
 * value that is itself an object.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 单品
 * 主题单品列表
 */
public class ThemeSingleGood extends CYZSModel {

    public String goodsId;
    public String image;
    public int    width;
    public int    height;
    public double price;
    public String title;
    public String brief;
    public boolean isSoldOut;

    public static List<ThemeSingleGood> parseJsonToList(JSONObject data) {
       // Null input returns null here, not an empty list, so callers must check for both.
       if (data == null) {
          return null;
       } else {
           List<String> keys = CollectionUtils.toList(data.keys());
           List<ThemeSingleGood> list = new ArrayList<ThemeSingleGood>();
           for (String key : keys) {
               JSONObject item = data.optJSONObject(key);
               ThemeSingleGood good = parseJsonToObj(item);
               if (good != null) {
                   list.add(good);
               }
           }
           return list;
       }
    }

    public static ThemeSingleGood parseJsonToObj(JSONObject data) {
        ThemeSingleGood good;
        if (data == null) {
            return null;
        } else {
            good = new ThemeSingleGood();
            good.goodsId = data.optString("goodsId");
            good.image = data.optString("image");
            good.width = data.optInt("width");
            good.height = data.optInt("height");
            // A missing price becomes 0, as do missing width and height through optInt.
            good.price = data.optDouble("price", 0);
            good.title = data.optString("title");
            good.brief = data.optString("brief");
            // Only the value 1 marks the good sold out; 0, a missing key or any other number
            // leaves it available.
            good.isSoldOut = data.optInt("isSoldOut") == 1;
            return good;
        }
    }
}
