/*
 * Represents one row of the combined search list: a header, a more link, an empty result, a goods
 * strip or a single content entry, told apart by displayType. CombineParser sets the header, more
 * and empty fields directly. It calls parseContent or addGoods for content rows, and the views
 * read the public fields.
 */
package com.dralalio.app.android.ui.page.search.combine.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CombineItem {

    public int type;

    /**
     * Values set by the shown code: 0 is a header and 1 is a more row. 2 and 3 are goods strips
     * for types 1 and 2. 4, 5 and 6 are single entries for types 4, 8 and 16, and 7 is an empty
     * result.
     */
    public int displayType; // item 显示类型

    public String title;

    public String moreText;

    public String moreLink;

    /**
     * @param what  圈子、品牌、时尚
     * @param param 对象
     */
    public void parseContent(int what, JSONObject param) {
        this.type = what;
        // Each type reads its own keys; optString gives "" and optInt gives 0 for a missing key.
        // Any other type leaves displayType and the content fields untouched.
        switch (what) {
            case 4:
                displayType = 4;
                image = param.optString("image");
                itemTitle = param.optString("title");
                clickCount = param.optInt("clickCount");
                collectCount = param.optInt("collectCount");
                link = param.optString("link");
                break;
            case 8:
                displayType = 5;
                image = param.optString("image");
                name = param.optString("name");
                link = param.optString("link");
                description = param.optString("description");
                break;
            case 16:
                displayType = 6;
                itemTitle = param.optString("title");
                clickCount = param.optInt("clickCount");
                replyCount = param.optInt("replyCount");
                praiseCount = param.optInt("praiseCount");
                link = param.optString("link");
                description = param.optString("description");
                break;
        }
    }

    public String image;
    public int collectCount;
    public int clickCount;
    public String name;
    public String link;

    public String itemTitle;
    public int replyCount;
    public int praiseCount;
    public String description;

    //----------- 衣服 -------------
    public List<CombineGoods> goods;

    public void addGoods(int what, JSONObject param) {
        // The list is created on the first call, so one item collects every product that
        // CombineParser passes for its type. A type other than 1 or 2 leaves displayType
        // unchanged.
        if (goods == null)
            goods = new ArrayList<>();
        this.type = what;
        if (what == 1) {
            displayType = 2;
        } else if (what == 2) {
            displayType = 3;
        }
        CombineGoods tempGoods = new CombineGoods();
        tempGoods.image = param.optString("image");
        tempGoods.name = param.optString("name");
        tempGoods.link = param.optString("link");
        tempGoods.goodsCollectCount = param.optInt("collectCount");
        tempGoods.collected = param.optBoolean("isCollected");
        tempGoods.price = param.optLong("price");
        goods.add(tempGoods);
    }

}
