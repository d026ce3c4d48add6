/*
 * Parses a feed in which each entry is either an advertisement banner (type 1) or a goods item,
 * and flattens it into goods objects. parseListFromJson runs each value of the JSON object through
 * parseObjectFromJson and keeps only entries that have a goods object. getGoodsList then copies
 * each entry's type and banner onto its goods.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CYZSGoodsList {
    //    1:广告，其他:商品
    public int type;
    public CYZSGoods goods; // 如果type=1 goods为空对象
    public CYZSBanner banner; // 如果type不为1 banner为null

    public static CYZSGoodsList parseObjectFromJson(JSONObject json) {
        if (json == null){
            return null;
        }else {
            CYZSGoodsList item = new CYZSGoodsList();
            item.type = json.optInt("type");
            if (item.type == 1) {
                // Ads get an empty goods object so they pass the goods non-null filter in
                // parseListFromJson and can carry the banner later.
                item.goods = new CYZSGoods();
                item.banner = CYZSBanner.parseObjectFromJson(json.optJSONObject("banner"));
            } else
                item.goods = CYZSGoods.parseObjectFromJSON(json.optJSONObject("goods"));
            return item;
        }
    }

    public static List<CYZSGoodsList> parseListFromJson(JSONObject json) {
        List<CYZSGoodsList> items = new ArrayList<CYZSGoodsList>();
        if (json != null) {
            List<String> keys = CollectionUtils.toList(json.keys());
            CYZSGoodsList temp;
            for (String key : keys) {
                temp = CYZSGoodsList.parseObjectFromJson(json.optJSONObject(key));
                if (temp != null && temp.goods != null)
                    items.add(temp);
            }
        }
        return items;
    }

    public static List<CYZSGoods> getGoodsList(List<CYZSGoodsList> goodsLists){
        List<CYZSGoods> result = new ArrayList<CYZSGoods>();
        CYZSGoods tag;
        if (goodsLists != null) {
            for (CYZSGoodsList item: goodsLists) {
                tag = item.goods;
                if (item.goods != null) {
                    // Writes onto the goods object itself, so the input entries' goods are changed
                    // too.
                    tag.type = item.type;
                    tag.goodsBanner = item.banner;
                    result.add(tag);
                }
            }

        }
        return result;
    }

}
