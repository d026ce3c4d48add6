/*
 * Holds one group of the detail page, with header fields, banners, suits and goods, and builds it
 * across paged responses. parseObjectFromJSON creates the group and fills its header only for page
 * 1 with no existing group. For later pages it receives the stored group and only adds list data.
 * Suits and goods are appended on every call, while banners are replaced whenever a response
 * carries them. NightMarketDetail calls it and keeps the returned groups.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 夜市奇迹的分组数据。
 */
public class NightMarketGroup {
    public static final int SUIT_TYPE = 1;         //套装类型
    public static final int GOODS_TYPE = 2;         //单品类型


    /**
     * 单品的格式类型 1套装,2,单品,参照 SUIT_TYPE和 GOODS_TYPE
     */
    public int type;
    /**
     * 1表示默认不分组，2表示分组类型模式。
     */
    public int modeType;

    /**
     * 商品总数量
     */
    public int count;
    public String description;
    /**
     * 分组图片url
     */
    public String image;
    /**
     * 图片宽度
     */
    public int width;
    /**
     * 图片高度
     */
    public int height;

    public String title;
    /**
     * 显示倒计时（距开始剩余秒数）
     */
    public long startTimeLeft;

    /**
     * 显示倒计时（距结束剩余秒数）
     */
    public long endTimeLeft;

    /**
     * 本地记录的target startTime开始倒计时时间
     */
    public long startTargetTime;

    /**
     * 本地记录的target时间
     */
    public long endTargetTime;

    /**
     * 相关活动链接
     */
    public String link;
    /**
     * 可领取时间 UTC
     */
    public int startTime;
    /**
     * 过期时间 UTC
     */
    public int endTime;

    /**
     * 商品是否有倒计时 1是，0否
     */
    public boolean isShowGoodsCountDown;


    public ArrayList<GroupBanner> groupBanners = new ArrayList<GroupBanner>();
    public ArrayList<CYZSSuit> suitList = new ArrayList<CYZSSuit>();
    public ArrayList<CYZSGoods> goodsList = new ArrayList<CYZSGoods>();

    /**
     * page and marketGroup together decide creation: page 1 with null builds a new group, and any
     * other combination works on the group passed in. A null jsonObj returns null.
     */
    public static NightMarketGroup parseObjectFromJSON(JSONObject jsonObj, int page, NightMarketGroup marketGroup) {
        if (jsonObj == null) return null;

        if (page == 1 && marketGroup == null) {
            marketGroup = new NightMarketGroup();
            marketGroup.title = jsonObj.optString("title");
            marketGroup.description = jsonObj.optString("description");
            marketGroup.type = jsonObj.optInt("type");
            marketGroup.image = jsonObj.optString("image");
            marketGroup.width = jsonObj.optInt("width");
            marketGroup.height = jsonObj.optInt("height");
            marketGroup.link = jsonObj.optString("link");
            marketGroup.count = jsonObj.optInt("count");
            marketGroup.startTimeLeft = jsonObj.optLong("startTimeLeft");
            // Target times turn the server's remaining seconds into absolute epoch seconds at
            // parse time, so a countdown can later be recomputed from the clock. Example: parsed
            // when the clock reads 5,000 s with startTimeLeft 90, this gives startTargetTime
            // 5,090.
            marketGroup.startTargetTime = System.currentTimeMillis() / 1000 + marketGroup.startTimeLeft;
            marketGroup.endTimeLeft = jsonObj.optLong("endTimeLeft");
            marketGroup.endTargetTime = System.currentTimeMillis() / 1000 + marketGroup.endTimeLeft;
            marketGroup.startTime = jsonObj.optInt("startTime");
            marketGroup.endTime = jsonObj.optInt("endTime");
            // Only the integer 1 turns the flag on; 0, a missing key or any other number gives
            // false.
            marketGroup.isShowGoodsCountDown = jsonObj.optInt("isShowGoodsCountDown") != 1 ? false : true;
        }


        // Each suit's key is parsed as an integer into serverOrder, so keys are expected to be
        // numeric. Suits are added in key iteration order, and serverOrder keeps the server's
        // numbering.
        if (jsonObj.has("suitList")) {
            JSONObject joSuitList = jsonObj.optJSONObject("suitList");
            if (joSuitList != null) {
                for (String key : CollectionUtils.toList(joSuitList.keys())) {
                    JSONObject objData = joSuitList.optJSONObject(key);
                    CYZSSuit suit = CYZSSuit.parseObjectFromJSON(objData, 9);
                    if (suit != null) {
                        suit.serverOrder = Integer.parseInt(key);
                        marketGroup.suitList.add(suit);
                    }
                }
            }
        }


        // Goods from each page are appended to those already stored, so page 2 extends page 1's
        // list.
        if (jsonObj.has("goodsList")) {
            List<CYZSGoods> localLists = CYZSGoods.parseListFromJson(jsonObj.optJSONObject("goodsList"), 10);
            marketGroup.goodsList.addAll(localLists);
        }

        // Unlike suits and goods, banners are cleared before parsing, so only the latest
        // response's banners remain. A response without the key keeps the old ones.
        if (jsonObj.has("banners")) {
            if (!marketGroup.groupBanners.isEmpty()) {
                marketGroup.groupBanners.clear();
            }
            JSONObject jo = jsonObj.optJSONObject("banners");
            if (jo != null) {
                for (String key : CollectionUtils.toList(jo.keys())) {
                    JSONObject joData = jo.optJSONObject(key);
                    GroupBanner banner = GroupBanner.parseJsonToObj(joData);
                    if (banner != null) {
                        marketGroup.groupBanners.add(banner);
                    }
                }
            }
        }

        return marketGroup;
    }

    /**
     * 分组banner显示图片。
     */
    public static class GroupBanner {
        public String image;
        public int width;
        public int height;
        public String link;

        public static GroupBanner parseJsonToObj(JSONObject jsonObj) {
            if (jsonObj == null) return null;
            GroupBanner groupBanner = new GroupBanner();
            groupBanner.image = jsonObj.optString("image");
            groupBanner.width = jsonObj.optInt("width");
            groupBanner.height = jsonObj.optInt("height");
            groupBanner.link = jsonObj.optString("link");
            return groupBanner;
        }


    }
}
