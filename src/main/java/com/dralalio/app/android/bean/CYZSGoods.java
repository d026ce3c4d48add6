/*
 * Models a shop item that is parsed from server JSON, stored as an ORMLite table row, passed
 * between Android components as a Parcelable, and shown as a waterfall list item. Every parser
 * builds each item through parseObjectFromJSON. The list variants then set serverOrder from the
 * JSON key or array index, sometimes offset by a block number times 20, and some drop items
 * without an image. The row key id is built from goodsId and cyzsType, so it must be generated
 * after both are set. Only some fields are persisted, and a different, smaller set survives
 * parceling.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.waterfall.ListItem;
import com.dralalio.common.util.CollectionUtils;
import com.dralalio.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each field marked DatabaseField becomes a column. Unannotated fields, such as ydCustom,
 * tipsJsonStr and everything below the goodsBanner note, live only in memory and come back at
 * defaults when rows are read.
 */
@DatabaseTable
public class CYZSGoods extends ListItem implements Parcelable{
    @DatabaseField
    public int groupId;
    @DatabaseField
    public String groupName;
    @DatabaseField
    public int iconId;
    /**
     * Primary key filled from generateId, so one goods id stored under two cyzsType values gives
     * two separate rows.
     */
    @DatabaseField(id = true)
    public String id;
    /**
     * List type the item was parsed for; parseObjectFromJSON takes it from the caller, not from
     * the JSON, and the one-argument overload passes 0.
     */
    @DatabaseField
    public int cyzsType;
    @DatabaseField
    public String goodsId;
    @DatabaseField
    public int categoryId;
    @DatabaseField
    public String outerName;
    @DatabaseField
    public int soldInOuter;
    @DatabaseField
    public int soldCount;
    @DatabaseField
    public double price;
    @DatabaseField
    public double originPrice;
    @DatabaseField
    public String image;
    /**
     * Set only by the five-argument parseListFromJson from its category argument, never from the
     * JSON.
     */
    @DatabaseField
    public String mCategory;
    @DatabaseField
    public boolean isShippingFree;
    @DatabaseField
    public boolean isSoldOut;
    @DatabaseField
    public String shopName;
    @DatabaseField
    public String shopImage;
    @DatabaseField
    public int goodPercent;
    @DatabaseField
    public int level;
    @DatabaseField
    public boolean isTmall;
    /**商品类型 1:自有商品 2：淘宝 4：微聘*/
    @DatabaseField
    public int goodsType;
    @DatabaseField
    public int collectCount;
    public String ydCustom;

    /**
     * 商品宽
     */
    @DatabaseField
    public int width;
    /**
     * 商品长
     */
    @DatabaseField
    public int height;
    @DatabaseField
    public String name;
    @DatabaseField
    public int createTime;
    @DatabaseField
    public String buyLink;
    @DatabaseField
    public boolean isCollected;
    /**
     * Display position set by the list parsers from the JSON key, the array index, or the key plus
     * a block offset; parsing a single object leaves it 0.
     */
    @DatabaseField
    public int serverOrder;
    @DatabaseField
    public String keypoint;
    @DatabaseField
    public String tags;
    @DatabaseField
    public String description;
    @DatabaseField
    public int buyStatus;
    @DatabaseField
    public String shareLink;
    /**
     * Set only by the five-argument parseListFromJson from its isHot argument.
     */
    @DatabaseField
    public int sortType;
    @DatabaseField
    public boolean isModifyPriceAtOrder;
    public String subCategory;
    /**
     * Raw JSON text of the tips object, kept as a string and parsed again on every getTipsTags
     * call.
     */
    public String tipsJsonStr;

    public String discountTip;
    public String groupDes;
    public boolean isNotStart;
    public boolean isSecKill;
    public boolean isGroupTail;
    @DatabaseField
    public String suitImage;
    @DatabaseField
    public int suitImageWidth;
    @DatabaseField
    public int suitImageHeight;

    public String userId;
    public String avatarLink;
    public int userType;

    //以下字段不写入数据库
    public CYZSBanner goodsBanner;
    public int futureDays;
    public boolean futureGoods;
    public String futureGoodsShippingTip;
    public TimeLimitDiscount timeLimitDiscount;
    public CYZSImage priceTagImage;
    public int sourceType;
    public String sourceSubType;
    //价格预测
    public GoodsPriceForecast priceForecast;
    public DetailAct detailAct; //活动数据
    public long remainSeconds; //秒杀倒计时
    public GoodsSeckill seckill; // 秒杀信息
    public String soldOutBtnContent;
    public String soldOutBtnToast;
    public CYZSImageRatio aspectRatio;//组件图片比例
    public String link;
    /** 该商品是否为海淘商品 */
    public boolean isOverseasShopping;
    /** String 海淘相关的提示内容 */
    public String overseasShoppingShippingTip;
    /** String 海淘相关的一系列承诺 */
    public String overseasShoppingPromiseLink;
    /** CYZSImage 海淘相关的特殊UI */
    public CYZSImage overseasShoppingSpecialImage;
    public String activityTag;
    public int date;
    public int goodsBuyLimit;
    public int preSell;
    public int type;

    public static final int GOODS_TYPE_SELF = 1;
    public static final int GOODS_TYPE_TAOBAO = 2;
    public static final int GOODS_TYPE_WEIPIN = 4;
    /**
     * These strings equal the field names above, which ORMLite uses as default column names, so
     * they can name those columns in queries.
     */
    public static final String GOODS_ID_PARAM = "goodsId";
    public static final String SORT_PARAM = "serverOrder";
    public static final String PARM_IS_HOT = "sortType";
    public static final String CATEGORY = "mCategory";
    public static final String COLLECT_PARM = "isCollected";
    public static final String CYZS_TYPE = "cyzsType";
    public static final String GOODS_TYPE = "goodsType";

    public static final int TYPE_COLLECTED = 1;   //我的收藏
    public static final int TYPE_NEWEST = 2;     //新品
    public static final int TYPE_HOT = 3;      //热推
    public static final int TYPE_WEEKLY_HOT = 4;  //本周热推
    public static final int TYPE_SEARCH = 5;

    public static final int TYPE_BRANDGROUP = 6;  //品牌清仓
    public static final int TYPE_CATEGORY_HOT = 7; //品类热销
    public static final int TYPE_XINDAHUI = 8;
    public static final int TYPE_CATEGORY = 9;
    public static final int TYPE_NIGHT_MARKET = 10;

    /**
     * Parses with cyzsType 0, so the generated id ends in 0.
     */
    public static CYZSGoods parseObjectFromJSON(JSONObject obj) {
        return parseObjectFromJSON(obj, 0);
    }

    /**
     * Returns null only for a null object. Otherwise missing keys fall back to the opt defaults
     * (0, false, empty string), and nested objects are parsed only when their key exists, leaving
     * those fields null when it does not.
     */
    public static CYZSGoods parseObjectFromJSON(JSONObject obj, int cyzsType) {
        if (obj == null) {
            return null;
        }
        CYZSGoods goods = new CYZSGoods();
        goods.cyzsType = cyzsType;
        // outerGoodsId wins whenever the key exists, even if its value is empty.
        if (obj.has("outerGoodsId"))
            goods.goodsId = obj.optString("outerGoodsId", "");
        else
            goods.goodsId = obj.optString("goodsId", "");
        goods.categoryId = obj.optInt("categoryId");
        // Must come after the goodsId and cyzsType assignments because the id concatenates them;
        // goodsId "8801" with cyzsType 3 gives "88013".
        goods.id = goods.generateId();
        goods.outerName = obj.optString("outerName");
        goods.soldInOuter = obj.optInt("soldInOuter");
        goods.soldCount = obj.optInt("soldCount");
        goods.price = obj.optDouble("price", 0.0d);
        goods.originPrice = obj.optDouble("originalPrice", 0.0d);
        goods.isShippingFree = obj.optBoolean("isShippingFree");
        goods.isSoldOut = obj.optBoolean("isSoldOut");
        // The server may send isSoldOut as a boolean or as the number 1. optBoolean reads the
        // number as false, so the integer form is checked as a fallback.
        if (!goods.isSoldOut) {
            goods.isSoldOut = obj.optInt("isSoldOut") == 1;
        }
        goods.shopName = obj.optString("shopName");
        goods.shopImage = obj.optString("shopImage");
        goods.goodPercent = obj.optInt("goodPercent");
        goods.level = obj.optInt("level");
        goods.isTmall = obj.optBoolean("isTmall");
        goods.goodsType = obj.optInt("goodsType");
        goods.image = obj.optString("image");
        goods.width = obj.optInt("width");
        goods.height = obj.optInt("height");
        // A missing or zero size becomes 100, so parsed items never report a 0 image size; a 0 x 0
        // image reports 100 x 100.
        if (goods.width == 0) {
            goods.width = 100;
        }
        if (goods.height == 0) {
            goods.height = 100;
        }
        goods.name = obj.optString("name");
        goods.createTime = obj.optInt("createTime");
        goods.buyLink = obj.optString("buyLink");
        goods.collectCount = obj.optInt("collectCount");
        goods.isCollected = obj.optBoolean("isCollected");
        goods.keypoint = obj.optString("keypoint");
        goods.tags = JsonUtils.joinValuesByKey(obj.optJSONObject("tags"));
        goods.description = obj.optString("description");
        goods.buyStatus = obj.optInt("buyStatus");
        goods.shareLink = obj.optString("shareLink");
        goods.isModifyPriceAtOrder = obj.optBoolean("isModifyPriceAtOrder");
        goods.suitImage = obj.optString("suitImage");
        goods.suitImageWidth = obj.optInt("suitImageWidth");
        goods.suitImageHeight = obj.optInt("suitImageHeight");
        goods.groupId = obj.optInt("groupId");
        goods.groupName = obj.optString("groupName");
        goods.remainSeconds = obj.optLong("remainSeconds", 0);
        goods.goodsBuyLimit = obj.optInt("goodsBuyLimit", 0);
        goods.preSell = obj.optInt("preSell", 0);

        goods.iconId = obj.optInt("iconId");
        if(obj.has("activity"))
            goods.detailAct  = DetailAct.parseFromJson(obj.optJSONObject("activity"));
        goods.futureGoods = obj.optBoolean("futureGoods");
        goods.futureGoodsShippingTip = obj.optString("futureGoodsShippingTip");
        goods.futureDays = obj.optInt("futureDays");
        if(obj.has("timeLimitDiscount"))
            goods.timeLimitDiscount = TimeLimitDiscount.parseJsonToObj(obj.optJSONObject("timeLimitDiscount"));
        // A tips value that is present but not an object is stored as an empty string, which
        // getTipsTags treats the same as no tips.
        if (obj.has("tips")) {
            JSONObject object = obj.optJSONObject("tips");
            goods.tipsJsonStr = object == null ? "" : object.toString();
        }
        goods.sourceType = obj.optInt("sourceType");
        goods.sourceSubType = obj.optString("sourceSubType");
        goods.ydCustom = obj.optString("ydCustom");
        goods.discountTip = obj.optString("discountTip");
        goods.userId = obj.optString("userId");
        goods.avatarLink = obj.optString("avatarLink");
        goods.userType = obj.optInt("userType");
        goods.subCategory = obj.optString("subCategory");
        if(obj.has("priceForecast")){
            goods.priceForecast = GoodsPriceForecast.parseToObj(obj.optJSONObject("priceForecast"));
        }
        if(obj.has("secKill")){
            goods.seckill = GoodsSeckill.parseToObj(obj.optJSONObject("secKill"));
        }
        goods.soldOutBtnContent = obj.optString("soldOutBtnContent");
        goods.soldOutBtnToast = obj.optString("soldOutBtnToast");
        goods.isSecKill = obj.optBoolean("isSecKill");
        // Arrives as a number, and only 1 counts as true.
        goods.isOverseasShopping = obj.optInt("isOverseasShopping") == 1 ? true : false;
        goods.overseasShoppingShippingTip = obj.optString("overseasShoppingShippingTip");;
        goods.overseasShoppingPromiseLink =  obj.optString("overseasShoppingPromiseLink");
        goods.overseasShoppingSpecialImage = CYZSImage.parseObjectFromJSON(obj.optJSONObject("overseasShoppingSpecialImage"));
        goods.link = obj.optString("link");
        goods.activityTag = obj.optString("activityTag");
        goods.priceTagImage = CYZSImage.parseObjectFromJSON(obj.optJSONObject("priceTagImage"));


        return goods;
    }

    public String getTipsTags() {
        StringBuilder sb = new StringBuilder();
        if (tipsJsonStr == null || TextUtils.isEmpty(tipsJsonStr)) {
            return sb.toString();
        }
        JSONObject jsonObject = JsonUtils.parseObject(tipsJsonStr);
        if (jsonObject == null) {
            return "";
        }
        for (String key : CollectionUtils.toList(jsonObject.keys())) {
            String tagName = jsonObject.optString(key);
            if (!TextUtils.isEmpty(tagName)) {
                sb.append("#").append(tagName).append("　");
            }
        }
        return sb.toString();


    }

    /**
     * Each key must be a decimal position, or Integer.parseInt throws NumberFormatException.
     * Entries whose value is not an object are skipped because the single-item parser returns null
     * for them. List order follows key iteration, while serverOrder carries the numeric position.
     */
    public static List<CYZSGoods> parseListFromJson(JSONObject obj, int cyzsType) {
        List<CYZSGoods> list = new ArrayList<CYZSGoods>();
        if (obj != null) {
            for (String key : CollectionUtils.toList(obj.keys())) {
                CYZSGoods goods = CYZSGoods.parseObjectFromJSON(obj.optJSONObject(key), cyzsType);
                if (goods != null) {
                    goods.serverOrder = Integer.parseInt(key);
                    list.add(goods);
                }
            }
        }
        return list;
    }

    /**
     * Same as the two-argument version, but it also assigns one shared aspectRatio reference to
     * every item.
     */
    public static List<CYZSGoods> parseListFromJson(JSONObject obj, int cyzsType, CYZSImageRatio aspectRatio) {
        List<CYZSGoods> list = new ArrayList<>();
        if (obj != null) {
            for (String key : CollectionUtils.toList(obj.keys())) {
                CYZSGoods goods = CYZSGoods.parseObjectFromJSON(obj.optJSONObject(key), cyzsType);
                if (goods != null) {
                    goods.serverOrder = Integer.parseInt(key);
                    goods.aspectRatio = aspectRatio;
                    list.add(goods);
                }
            }
        }
        return list;
    }

    /**
     * Uses the array index as serverOrder. Skipped elements do not shift later indexes, so orders
     * can have gaps; [obj, 5, obj] gives orders 0 and 2.
     */
    public static List<CYZSGoods> parseListFromJsonArray(JSONArray obj, int cyzsType, CYZSImageRatio aspectRatio) {
        List<CYZSGoods> list = new ArrayList<>();
        if (obj != null) {
            for (int i = 0; i < obj.length(); i++) {
                JSONObject jsonObject = null;
                try {
                    // A null or non-object element throws here, and the catch leaves jsonObject
                    // null so the element is skipped.
                    jsonObject = (JSONObject) obj.get(i);
                } catch (JSONException | ClassCastException e) {
                }
                if (jsonObject != null) {
                    CYZSGoods goods = CYZSGoods.parseObjectFromJSON(jsonObject, cyzsType);
                    if (goods != null) {
                        goods.serverOrder = i;
                        goods.aspectRatio = aspectRatio;
                        list.add(goods);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Drops items without an image and offsets the key by type * 20, so key "3" with type 2 gets
     * serverOrder 43. Blocks stay apart only while their keys are below 20.
     */
    public static List<CYZSGoods> parseListFromJson(JSONObject obj, int cyzsType, int type) {
        List<CYZSGoods> list = new ArrayList<CYZSGoods>();
        if (obj != null) {
            for (String key : CollectionUtils.toList(obj.keys())) {
                CYZSGoods goods = CYZSGoods.parseObjectFromJSON(obj.optJSONObject(key), cyzsType);
                if (goods != null && !TextUtils.isEmpty(goods.image)) {
                    goods.serverOrder = Integer.parseInt(key) + type * 20;
                    list.add(goods);
                }
            }
        }
        return list;
    }

    /**
     * Works like the type-offset overload, and also stamps the caller's category and isHot into
     * mCategory and sortType, which are persisted columns.
     */
    public static List<CYZSGoods> parseListFromJson(JSONObject obj, int cyzsType, String category, int isHot, int type) {
        List<CYZSGoods> list = new ArrayList<CYZSGoods>();
        if (obj != null) {
            for (String key : CollectionUtils.toList(obj.keys())) {
                CYZSGoods goods = CYZSGoods.parseObjectFromJSON(obj.optJSONObject(key), cyzsType);
                if (goods != null) {
                    if (!TextUtils.isEmpty(goods.image)) {
                        goods.serverOrder = Integer.parseInt(key) + type * 20;
                        goods.mCategory = category;
                        goods.sortType = isHot;
                        list.add(goods);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Sorts the caller's own list in place by ascending categoryId, then copies it into a new
     * ArrayList; a null input gives an empty list. Collections.sort is stable, so items with equal
     * categoryId keep their relative order.
     */
    public static ArrayList<CYZSGoods> getOrderedGoodsList(List<CYZSGoods> list) {
        ArrayList<CYZSGoods> tempList = new ArrayList<CYZSGoods>();
        if (list != null) {
            Collections.sort(list, new Comparator<CYZSGoods>() {
                @Override
                public int compare(CYZSGoods lhs, CYZSGoods rhs) {
                    return lhs.categoryId - rhs.categoryId;
                }
            });
            for (CYZSGoods goods : list) {
                tempList.add(goods);
            }
        }
        return tempList;
    }


    /**
     * Joins goodsId text and cyzsType digits with no separator; a null goodsId yields "null"
     * followed by the type.
     */
    public String generateId() {
        return goodsId + cyzsType;
    }

    /**
     * Items compare by goodsId alone and ignore cyzsType. When this item has no goodsId, the
     * comparison falls back to goodsBanner.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CYZSGoods) {
            CYZSGoods goods = (CYZSGoods) o;
            if (goodsId == null) {
                return goodsBanner.equals(goods.goodsBanner);
            }
            return goodsId.equals(goods.goodsId);
        }

        return false;
    }

    @Override
    public String toString() {
        return "CYZSGoods{" +
                "goodsId='" + goodsId + '\'' +
                ", categoryId=" + categoryId +
                '}';
    }

    ///////////////////////////
    // Parcelable Methods
    ///////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any change must be mirrored
     * there or every later field is read misaligned. Fields left out of the parcel, such as
     * groupId, soldCount or suitImage, come back at defaults.
     */
    public static final Creator<CYZSGoods> CREATOR = new Creator<CYZSGoods>() {
        @Override
        public CYZSGoods createFromParcel(Parcel source) {
            CYZSGoods goods = new CYZSGoods();
            goods.id = source.readString();
            goods.goodsId = source.readString();
            goods.cyzsType = source.readInt();
            goods.categoryId = source.readInt();
            goods.outerName = source.readString();
            goods.soldInOuter = source.readInt();
            goods.price = source.readDouble();
            goods.originPrice = source.readDouble();
            goods.image = source.readString();
            goods.width = source.readInt();
            goods.height = source.readInt();
            goods.name = source.readString();
            goods.createTime = source.readInt();
            goods.buyLink = source.readString();
            goods.collectCount = source.readInt();
            // Booleans travel as ints, 1 for true and 0 for false.
            goods.isCollected = source.readInt() == 1;
            goods.isShippingFree = source.readInt() == 1;
            goods.isSoldOut = source.readInt() == 1;
            goods.shopName = source.readString();
            goods.shopImage = source.readString();
            goods.goodPercent = source.readInt();
            goods.level = source.readInt();
            goods.isTmall = source.readInt() == 1;
            goods.serverOrder = source.readInt();
            goods.keypoint = source.readString();
            goods.tags = source.readString();
            goods.description = source.readString();
            goods.buyStatus = source.readInt();
            goods.shareLink = source.readString();
            goods.isModifyPriceAtOrder = source.readInt() == 1;
            goods.activityTag = source.readString();
            return goods;
        }

        @Override
        public CYZSGoods[] newArray(int size) {
            return new CYZSGoods[size];
        }
    };

    /**
     * Writes 31 values, and their order is the contract with createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(goodsId);
        dest.writeInt(cyzsType);
        dest.writeInt(categoryId);
        dest.writeString(outerName);
        dest.writeInt(soldInOuter);
        dest.writeDouble(price);
        dest.writeDouble(originPrice);
        dest.writeString(image);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(name);
        dest.writeInt(createTime);
        dest.writeString(buyLink);
        dest.writeInt(collectCount);
        dest.writeInt(isCollected ? 1 : 0);
        dest.writeInt(isShippingFree ? 1 : 0);
        dest.writeInt(isSoldOut ? 1 : 0);
        dest.writeString(shopName);
        dest.writeString(shopImage);
        dest.writeInt(goodPercent);
        dest.writeInt(level);
        dest.writeInt(isTmall ? 1 : 0);
        dest.writeInt(serverOrder);
        dest.writeString(keypoint);
        dest.writeString(tags);
        dest.writeString(description);
        dest.writeInt(buyStatus);
        dest.writeString(shareLink);
        dest.writeInt(isModifyPriceAtOrder ? 1 : 0);
        dest.writeString(activityTag);
    }

    /**
     * Image height for the list item; parsing replaces a 0 from the server with 100.
     */
    @Override
    public int getImageHeight() {
        return height;
    }

    @Override
    public int getImageWidth() {
        return width;
    }

    /**
     * Reads an object of numbered children, each holding its goods under a "goods" key. Children
     * of type 1 are skipped, a non-object child counts as type 1, and a missing type reads as 0
     * and is kept. Only items with an image are returned, ordered by key plus dataPosition * 20,
     * so key "5" at dataPosition 1 gives 25.
     */
    public static List<CYZSGoods> parseJSON2GoodsList(JSONObject json, int cyzsType, int dataPosition) {
        List<CYZSGoods> datas = new ArrayList<>();
        if (json != null) {
            Iterator<String> childJSON = json.keys();
            while (childJSON.hasNext()) {
                String key = childJSON.next();
                JSONObject childJsonObj = json.optJSONObject(key);
                // Defaulting to 1 for a non-object child keeps the childJsonObj dereference below
                // from running on null.
                int type = childJsonObj == null ? 1 : childJsonObj.optInt("type");
                if (type != 1) {
                    CYZSGoods goods = parseObjectFromJSON(childJsonObj.optJSONObject("goods"), cyzsType);
                    if (goods != null && !TextUtils.isEmpty(goods.image)) {
                        goods.serverOrder = Integer.parseInt(key) + dataPosition * 20;
                        datas.add(goods);
                    }
                }
            }
        }
        return datas;
    }

    /**
     * Plain holder for a titled group of goods; goodsList starts as an empty list rather than
     * null.
     */
    public static class GroupGoods{
        public String title;
        public String brief;
        public int sort;
        public int serverOrder;
        public ArrayList<CYZSGoods> goodsList = new ArrayList<CYZSGoods>();
    }
}
