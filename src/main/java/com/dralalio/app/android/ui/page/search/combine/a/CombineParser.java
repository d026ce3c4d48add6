/*
 * Turns a search response into the flat row list that the combined-results adapter shows. Each
 * object under "types" becomes either one empty row, or a header row followed by its content rows
 * and a trailing more row. Rows are appended to items in the order the keys are returned.
 */
package com.dralalio.app.android.ui.page.search.combine.a;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CombineParser {

    public static CombineParser parse(JSONObject response) {
        // A null response gives null, while a response without "types" gives a parser with no
        // items.
        if (response == null) return null;
        CombineParser result = new CombineParser();
        JSONObject types = response.optJSONObject("types");
        parseTypes(types, result);
        return result;
    }

    public static void parseTypes(JSONObject types, CombineParser parser) {
        if (types == null) return;
        for (String k : CollectionUtils.toList(types.keys())) {
            JSONObject listDesc = types.optJSONObject(k);
            // Entries that are not JSON objects are skipped.
            if (listDesc == null) continue;
            parseType(listDesc, parser);
        }
    }

    public static void parseType(JSONObject desc, CombineParser parser) {
        int type = desc.optInt("type"); // 列表类型。1：商品；2：搭配；4：时尚；8：品牌；16：社区；
        JSONObject list = desc.optJSONObject("list");
        // A missing or key-less list yields only the empty row (displayType 7) carrying moreLink;
        // no header or more row is added.
        if (list == null || !list.keys().hasNext()) {
            CombineItem empty = new CombineItem(); // 走空结果显示
            empty.displayType = 7;
            empty.type = type;
            empty.moreLink = desc.optString("moreLink");
            parser.items.add(empty);
            return;
        }
        CombineItem header = new CombineItem(); // 走标题显示
        header.type = type;
        header.displayType = 0;
        header.title = desc.optString("title");
        parser.items.add(header);
        List<String> keys = CollectionUtils.toList(list.keys());
        // Types 1 and 2 share one row holding all products. A list of three entries gives the
        // header, one goods row with three CombineGoods, and the more row: three rows in all. The
        // goods row is added even if no entry was an object.
        if (type == 2 || type == 1) {
            CombineItem goods = new CombineItem(); // 走商品、衣服显示
            for (String k : keys) {
                JSONObject content = list.optJSONObject(k);
                if (content != null) goods.addGoods(type, content);
            }
            parser.items.add(goods);
        } else { // 圈子、时尚、品牌
            // Every other type gets one row per object entry; a list with two entries gives the
            // header, two rows and the more row, four rows in all.
            for (String k : keys) {
                JSONObject content = list.optJSONObject(k);
                if (content == null) continue;
                CombineItem item = new CombineItem(); // 走普通显示或品牌显示
                item.parseContent(type, content);
                parser.items.add(item);
            }
        }
        CombineItem more = new CombineItem(); // 展开按钮
        more.type = type;
        more.displayType = 1; // 底部点击“查看更多”
        more.moreText = desc.optString("more");
        more.moreLink = desc.optString("moreLink");
        parser.items.add(more);
    }

    public List<CombineItem> items = new ArrayList<>();

}
