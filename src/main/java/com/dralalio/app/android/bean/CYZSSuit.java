/*
 * Models one outfit entry parsed from server JSON, stored as an ORMLite table row, passed between
 * Android components as a Parcelable, and shown through the ListItem and Followable interfaces.
 * The parseObjectFromJSON methods fill the scalar fields and keep nested JSON objects (comments,
 * collectors, goods, tags) as raw strings, which the getter methods parse again on each call into
 * sorted lists. The list parsers walk a keyed JSON object and order their results by a serverOrder
 * value derived from each key and the page number. Only part of the fields go into the Parcel, so
 * list, price, link and nested-object fields are lost across a parcel round trip.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.waterfall.ListItem;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.follow.Followable;
import com.dralalio.common.util.CollectionUtils;
import com.dralalio.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable
public class CYZSSuit extends ListItem implements Parcelable,Followable{
    //审核状态(type)
    public static final int NONE = -1;
    /**
     * Each of these strings equals the name of a persisted field (isCollected, serverOrder,
     * cyzsCategory, cyzsType, suitId, userId, username), and ORMLite uses the field name as the
     * default column name, so they can serve as column names in queries.
     */
    public static final String COLLECT_PARM = "isCollected";
    public static final String SORT_PARAM = "serverOrder";
    public static final String CYZS_CATEGORY = "cyzsCategory";
    public static final String CYZS_TYPE_PARAM = "cyzsType";
    public static final String SUIT_ID_PARAM = "suitId";
    public static final String USER_ID_PARAM = "userId";
    public static final String USER_NAME_PARAM = "username";

    public static final int SUIT_ADD = 0;
    public static final int SUIT_DEL = 1;
    public static final int SUIT_UPDATE = 2;


    //搭配分类
    /**
     * 热门 0
     */
    public static final int HOT = 0;
    /**
     * 我的投稿 1
     */
    public static final int MY_PUBLISHED = 1;
    /**
     * 我的收藏 2
     */
    public static final int MY_COLLECTED = 2;
    /**
     * 媒体 3
     */
    public static final int MEDIA_SUIT = 3;
    /**
     * 关注用户4
     */
    public static final int FOLLOW_USER = 4;
    /**
     * 平铺 5
     */
    public static final int TILING_SUIT = 5;
    /**
     * 真人 6
     */
    public static final int REALLY_SUIT = 6;
    /**
     * 收藏的同款
     */
    public static final int FAVORITE_TAG = 7;
    /**
     * 周星驰同款
     */
    public static final int AGE_SUIT = 8;
    /**
     * 够潮集市
     */
    public static final int NIGHT_MARKET_SUIT = 9;

    /**
     * Primary key of the table row. Only parseObjectFromJSON sets it, through generateId; the
     * constructors and the other single-item parsers leave it null.
     */
    @DatabaseField(id = true)
    public String id;
    /**
     * Holds one of the category constants above. It is part of id, and MEDIA_SUIT makes the parser
     * read tags from "tagIds" instead of "tags".
     */
    @DatabaseField
    public int cyzsType;
    /**
     * parseObjectFromJSON always sets "default"; the favorites-list parser then overwrites it with
     * the tag it was given.
     */
    @DatabaseField
    public String cyzsCategory;
    @DatabaseField
    public String userId;//创作用户
    @DatabaseField
    public String suitId;//列表id
    @DatabaseField
    public String image;//列表图片
    @DatabaseField
    public int width;
    @DatabaseField
    public int height;
    @DatabaseField
    public String content;//描述
    @DatabaseField
    public int readCount;//阅读量
    @DatabaseField
    public int commentCount;//评论数量
    @DatabaseField
    public int collectCount;//收藏数量
    @DatabaseField
    public int badCount;//踩的数量
    @DatabaseField
    public int isHot;//是否作为本文类型
    @DatabaseField
    public int isNew;//是否作为最新
    @DatabaseField
    public String mediaId;//专题id
    @DatabaseField
    public int mediaStatus;//专题审核状态
    @DatabaseField
    public int created;//创建时间
    @DatabaseField
    public int updated;//更新时间
    @DatabaseField
    public int publishTime;//发布时间
    /**
     * A string that getTagList splits on commas.
     */
    @DatabaseField
    public String tags;//tags
    @DatabaseField
    public int goodsCount;//商品数量
    @DatabaseField
    public String username;//用户名
    @DatabaseField
    public int userType;//用户类型
    @DatabaseField
    public String avatar;
    @DatabaseField
    public int deviceType;//设备类型
    @DatabaseField
    public String imagePath;
    @DatabaseField
    public int iconId;//详情里的角标
    @DatabaseField
    public boolean isCollected;//是否已收藏
    /**
     * Wall-clock milliseconds taken when the item was parsed, not a server value.
     */
    @DatabaseField
    public long addTime;
    /***************以下字段为服务器返回***************/
    @DatabaseField
    public String commentListStr;//热门评论列表。
    /**
     * Raw JSON text of the server's "commentList" object, or "" when absent; getCommentLst parses
     * it again on each call.
     */
    @DatabaseField
    public String collectListStr;//热门收藏列表。
    /**
     * Raw JSON text of the "goods" object, or "" when absent; getGoodsList and setGoodsIdStr read
     * it.
     */
    @DatabaseField
    public String goodsStr;//商品。
    /**
     * Sort key. The list parsers set it to the numeric JSON key plus page*20; for example, key "5"
     * on page 1 gives 25. It falls back to 0 when the key is not an integer.
     */
    @DatabaseField
    public int serverOrder;//后台返回的排序。
    @DatabaseField
    public boolean isFollowed;//是否关注本用户
    @DatabaseField
    public boolean isFans;//是否是本用户的粉丝
    /**
     * Comma-joined goodsId values built by setGoodsIdStr during parsing; getGoodsIdList splits it
     * back.
     */
    @DatabaseField
    public String goodsIdStr;//所有商品id
    /**
     * Raw JSON of the "tags" object, read even for media suits, whose tags field comes from
     * "tagIds" instead.
     */
    @DatabaseField
    public String favoriteTagsStr;
    @DatabaseField
    public String mediaSubject;
    @DatabaseField
    public int type;
    @DatabaseField
    public String link;//跳转到web的链接
    @DatabaseField
    public String shareLink;//分享链接的地址
    @DatabaseField
    public String recommendDescription;//分享内容的描述
    @DatabaseField
    public String buyLink;//点击到S站购买的url
    @DatabaseField
    public int discount;//0：默认没有活动 1：有活动
    @DatabaseField
    public String exerciseId;// 活动Id
    @DatabaseField
    public String exerciseName;// 活动名称
    @DatabaseField
    public int suitFrom;//0:搭配-默认，1:片名搭配
    public static final int SUIT_FROM_REAL_TAKE = 0;//真人搭配
    public static final int SUIT_FROM_TITLE_DP = 1;//片名搭配
    @DatabaseField
    public int brandAuth;//是否是官方搭配 1是
    /**************************************************/
    public CYZSCoupons coupons;
    public PackageDiscount packageDiscount;
    public DetailAct detailAct;//活动
    public TimeLimitDiscount timeLimitDiscount;//限时打折活动
    /**
     * Cache that getCommentLst replaces on every call.
     */
    private List<CYZSComment> mCommentList;//仅限于本次获得搭配
    private List<CYZSCollectUserInfo> mCollectList;//仅限于本次获得的搭配
    /**
     * Replaced with a new list on every getGoodsList call, including the one setGoodsIdStr makes
     * during parsing.
     */
    public ArrayList<CYZSGoods> mGoodsList;//仅限于本次获得的搭配

    /**
     * Filled during parsing from the same "commentList" object saved in commentListStr, in key
     * iteration order and not sorted.
     */
    public ArrayList<CYZSComment> recentComments = new ArrayList<>();//存放最近评论，无需存数据库
    /**
     * The parser always puts the main image first, then any "viceImages" entries.
     */
    public ArrayList<CYZSImage> imageList = new ArrayList<>();

    public double price;//单品价格
    public double originalPrice;//吊牌价
    public GoodsPriceForecast priceForecast;//价格趋势
    public CYZSImage shopIcon;
    public String sourceSubType;//搭配来源子分类
    public int sourceType;//用于本地拼装专题
    public String ydCustom;//搭配和用户老字段
    public String description;
    public int suiType;
    //专题
    public CYZSBanner suitBanner;
    public int time;
    public String avatarLink;
    public boolean hasFollow;//是否已关注
    /**
     * Null unless the JSON has a "markList" key.
     */
    public ArrayList<Mark> markList;
    public int marginTop;

    /**
     * A positioned label on an image. Its Parcel form carries link, x, y, title and direction
     * only; image is neither parceled nor set by parseObjectFromJSON.
     */
    public static class Mark implements Parcelable {
        public String link;
        public double x;
        public double y;
        public String title;
        //文件类型：1=>图标靠左，2=>图标靠右
        public String direction;
        public CYZSImage image;

        /**
         * Returns null for null input. Missing keys give "" for the strings and 0 for the
         * coordinates. Direction "1" becomes "left" and "2" becomes "right"; any other value,
         * including "", is kept as it is.
         */
        public static Mark parseObjectFromJSON(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            Mark mark = new Mark();
            mark.link = obj.optString("link");
            mark.x = obj.optDouble("x", 0);
            mark.y = obj.optDouble("y", 0);
            mark.title = obj.optString("title");
            String dir = obj.optString("direction");
            if (TextUtils.equals("1", dir)) {
                dir = "left";
            } else if (TextUtils.equals("2", dir)) {
                dir = "right";
            }

            mark.direction = dir;

            return mark;
        }

        /**
         * Visits every value of the object in key iteration order, with no sorting. Values that
         * are not JSON objects give a null from optJSONObject, so parseObjectFromJSON returns null
         * and they are skipped. Returns null only for null input; otherwise it returns a list that
         * may be empty.
         */
        public static List<Mark> parseListFromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }

            List<Mark> list = new ArrayList<>();

            for (String key : CollectionUtils.toList(obj.keys())) {
                Mark mark = Mark.parseObjectFromJSON(obj.optJSONObject(key));

                if (mark != null) {
                    list.add(mark);
                }
            }

            return list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the read order in Mark(Parcel); changing one without the
         * other shifts every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.link);
            dest.writeDouble(this.x);
            dest.writeDouble(this.y);
            dest.writeString(this.title);
            dest.writeString(this.direction);
        }

        public Mark() {
        }

        Mark(Parcel in) {
            this.link = in.readString();
            this.x = in.readDouble();
            this.y = in.readDouble();
            this.title = in.readString();
            this.direction = in.readString();
        }

        /**
         * Lets Android rebuild Mark objects and arrays from a Parcel through the package-private
         * constructor.
         */
        public static final Creator<Mark> CREATOR = new Creator<Mark>() {
            @Override
            public Mark createFromParcel(Parcel source) {
                return new Mark(source);
            }

            @Override
            public Mark[] newArray(int size) {
                return new Mark[size];
            }
        };
    }

    /**
     * Not static, so an instance needs an enclosing suit, as in suit.new PackageDiscount(). The
     * prices are boxed Doubles that the parser fills with 0 when absent.
     */
    public class PackageDiscount {
        public String discount;
        public String title;
        public String description;
        public Double price;
        public Double originalPrice;
    }

    /**
     * ORMLite and the JSON parsers both create instances through this no-argument constructor.
     */
    public CYZSSuit() {
    }

    /**
     * Sets only the two identifying fields; id stays null and cyzsType stays 0.
     */
    public CYZSSuit(String suitId, String userId) {
        this.suitId = suitId;
        this.userId = userId;
    }
    
    /******************************************************************************************************************/
    /*********************************************请求结果解析***********************************************************/
    /******************************************************************************************************************/
    /**
     * JSON序列化
     */
    public static CYZSSuit parseObjectFromJSON(JSONObject obj) {
        // Parses with cyzsType HOT (0).
        return parseObjectFromJSON(obj, HOT);
    }

    /**
     * JSON序列化
     */
    public static CYZSSuit parseObjectFromJSON(JSONObject obj, int cyzsType) {
        if (obj == null) {
            return null;
        }

        // A new object per call, so the list fields start empty and nothing is shared between
        // parsed suits.
        CYZSSuit suit = new CYZSSuit();
        suit.cyzsType = cyzsType;
        suit.userId = obj.optString("userId", "");
        suit.suitId = obj.optString("suitId", "");
        // generateId runs after userId, suitId and cyzsType are set because it concatenates them;
        // for example, "u1", "s9" and type 3 give "u1s93". The "" defaults keep a missing id from
        // turning into the text "null".
        suit.id = suit.generateId();

        suit.image = obj.optString("image");
        suit.width = obj.optInt("width");
        suit.height = obj.optInt("height");
        suit.content = obj.optString("content");
        suit.readCount = obj.optInt("readCount");

        if(obj.has("commentCount")) {
            suit.commentCount = obj.optInt("commentCount");
        }

        // Builds recentComments here; the same object is also saved raw in commentListStr further
        // down.
        if (obj.optJSONObject("commentList") != null) {
            JSONObject commentList=obj.optJSONObject("commentList");
            for (String key:CollectionUtils.toList(commentList.keys())) {
                CYZSComment comment=CYZSComment.parseObjectFromJSON(commentList.optJSONObject(key));
                if (comment!=null){
                    suit.recentComments.add(comment);
                }
            }
        }

        suit.collectCount = obj.optInt("collectCount");
        suit.badCount = obj.optInt("badCount");
        suit.isHot = obj.optInt("isHot");
        suit.isNew = obj.optInt("isNew");
        suit.mediaId = obj.optString("mediaId");
        suit.mediaSubject = obj.optString("mediaSubject");
        suit.mediaStatus = obj.optInt("mediaStatus");
        suit.created = obj.optInt("created");
        suit.updated = obj.optInt("updated");
        suit.publishTime = obj.optInt("publishTime");
        // Relies on cyzsType being set above: media suits take their tags from "tagIds", all
        // others from "tags".
        suit.tags = JsonUtils.joinValuesByKey(obj.optJSONObject(suit.isMediaSuit() ? "tagIds" : "tags"));
        suit.goodsCount = obj.optInt("goodsCount");
        suit.username = obj.optString("username");
        suit.userType = obj.optInt("userType");
        // Guarded so that avatar stays null, instead of optString's "", when the key is missing.
        if(obj.has("avatar")) {
            suit.avatar = obj.optString("avatar");
        }
        suit.deviceType = obj.optInt("deviceType");
        suit.isCollected = obj.optBoolean("isCollected",false);
        JSONObject commentListObj = obj.optJSONObject("commentList");
        suit.commentListStr = commentListObj == null ? "" : commentListObj.toString();
        JSONObject collectListObj = obj.optJSONObject("collectList");
        suit.collectListStr = collectListObj == null ? "" : collectListObj.toString();
        JSONObject goodsObj = obj.optJSONObject("goods");
        suit.goodsStr = goodsObj == null ? "" : goodsObj.toString();
        JSONObject tagObj = obj.optJSONObject("tags");
        suit.favoriteTagsStr = tagObj == null ? "" : tagObj.toString();
        suit.addTime = System.currentTimeMillis();
        suit.isFollowed = obj.optBoolean("isFollowed", false);
        suit.isFans = obj.optBoolean("isFans", false);
        //搭配内容分享链接。
        suit.shareLink = obj.optString("shareLink");
        //分享搭配内容描述。
        suit.recommendDescription = obj.optString("recommendDescription");
        suit.exerciseId = obj.optString("activityId");// 活动Id
        suit.exerciseName = obj.optString("activityName");// 活动名称
        suit.suitFrom = obj.optInt("suitFrom", 0);// 来源
        // Must come after goodsStr is assigned, because it parses goodsStr through getGoodsList;
        // as a side effect it also fills mGoodsList.
        suit.setGoodsIdStr();//设置所有商品的id
        suit.coupons = CYZSCoupons.parseCYZSCouponsData(obj.optJSONObject("coupons"));


        // Without the key, type keeps 0 and link keeps null.
        if (obj.has("type")) {
            suit.type = obj.optInt("type");
        }
        if (obj.has("link")) {
            suit.link = obj.optString("link");
        }
        suit.buyLink = obj.optString("buyLink");
        suit.discount = obj.optInt("discount");

        // Fixed here; only the tagged parseListFromJson overload replaces it.
        suit.cyzsCategory = "default";

        //套餐
        if(obj.optJSONObject("packageDiscount") != null){
            JSONObject pObj = obj.optJSONObject("packageDiscount");
            suit.packageDiscount = suit.new PackageDiscount();
            suit.packageDiscount.title = pObj.optString("title");
            suit.packageDiscount.description = pObj.optString("description");
            suit.packageDiscount.discount = pObj.optString("discount");
            suit.packageDiscount.price = pObj.optDouble("price", 0);
            suit.packageDiscount.originalPrice = pObj.optDouble("originalPrice", 0);
        }

        //活动入口
        if(obj.has("activity")){
            suit.detailAct = DetailAct.parseFromJson(obj.optJSONObject("activity"));
        }
        //是否是官方搭配
        suit.brandAuth = obj.optInt("brandAuth");

        suit.price = obj.optDouble("price", 0);
        suit.originalPrice = obj.optDouble("originalPrice", 0);

        if (obj.has("timeLimitDiscount")) {
            suit.timeLimitDiscount = TimeLimitDiscount.parseJsonToObj(obj.optJSONObject("timeLimitDiscount"));
        }

        suit.iconId = obj.optInt("iconId");

        // When the key exists but its value is not an object, parseListFromJson returns null and
        // markList stays an empty list instead of null.
        if(obj.has("markList")) {
            suit.markList = new ArrayList<Mark>();
            List<Mark> marks = Mark.parseListFromJson(obj.optJSONObject("markList"));
            if (marks != null) {
                suit.markList.addAll(marks);
            }
        }
        suit.time = obj.optInt("time");

        suit.ydCustom = obj.optString("ydCustom");

        suit.sourceType = obj.optInt("sourceType");
        suit.sourceSubType = obj.optString("sourceSubType");

        // The main image is added first even when image is empty, so imageList always has at least
        // one entry after parsing.
        CYZSImage image1 = new CYZSImage();
        image1.image = suit.image;
        image1.width = suit.width;
        image1.height = suit.height;
        suit.imageList.add(image1);
        if(obj.optJSONObject("viceImages") != null){
            suit.imageList.addAll(CYZSImage.parseListFromJSON(obj.optJSONObject("viceImages")));
        }

        if(obj.has("priceForecast")) {
            suit.priceForecast = GoodsPriceForecast.parseToObj(obj.optJSONObject("priceForecast"));
        }

        suit.avatarLink = obj.optString("avatarLink");
        // shopIcon is set explicitly to null when the key is absent.
        if(obj.has("shopIcon")) {
            suit.shopIcon = CYZSImage.parseObjectFromJSON(obj.optJSONObject("shopIcon"));
        }else{
            suit.shopIcon = null;
        }
        suit.hasFollow = obj.optBoolean("hasFollow",false);
        // description comes from the "icyDescription" key.
        suit.description = obj.optString("icyDescription");
        return suit;
    }

    /**
     * JSON序列 搭配 （tops  dress）
     */
    public static CYZSSuit parseTalentSuitFromJSON(JSONObject obj, String order) {
        if (obj == null) {
            return null;
        }

        CYZSSuit suit = new CYZSSuit();
        // order must be a decimal integer string; otherwise Integer.parseInt throws
        // NumberFormatException. This parser sets no id, cyzsType or other fields.
        suit.serverOrder = Integer.parseInt(order);
        suit.userId = obj.optString("userId");
        suit.suitId = obj.optString("suitId");
        suit.image = obj.optString("image");
        return suit;
    }

    /**
     * JSON序列化 （tops dress）
     */
    public static List<CYZSSuit> parseSuitListFromJSON(JSONObject obj) {
        // Parses each value with the default HOT type. It sets no serverOrder and does not sort,
        // so the order follows key iteration. Returns null only for null input.
        if (obj == null) {
            return null;
        }

        List<CYZSSuit> list = new ArrayList<>();
        for (String key : CollectionUtils.toList(obj.keys())) {
            CYZSSuit suit = CYZSSuit.parseObjectFromJSON(obj.optJSONObject(key));
            if (suit != null) {
                list.add(suit);
            }
        }
        return list;
    }

    /**
     * Plain concatenation, so a null part shows as "null". Different parts can collide:
     * "u1"+"s9"+3 and "u1s"+"9"+3 both give "u1s93".
     */
    public String generateId(){
        return userId + suitId + cyzsType;
    }

    public boolean isMediaSuit(){
        return cyzsType == MEDIA_SUIT;
    }

    /**
     * 查看搭配详情时使用
     */
    public static List<CYZSSuit> parseListFromJson(JSONObject obj, int cyzsType,int page) {

        List<CYZSSuit> list = new ArrayList<>();
        if (obj != null && obj.optJSONObject("data") != null) {
            JSONObject dataObj=obj.optJSONObject("data");
            JSONObject json=null;
            if (dataObj.has("hotList")) {
                json = dataObj.optJSONObject("hotList");

            } else if (dataObj.has("newList")) {
                json = dataObj.optJSONObject("newList");

            } else  if (dataObj.has("statusList")) {
                json = dataObj.optJSONObject("statusList");

            }else if (dataObj.has("suits")){
                json = dataObj.optJSONObject("suits");
            }
            else if (dataObj.has("suitList")){
                json = dataObj.optJSONObject("suitList");
            }else if (dataObj.has("list")){
                json = dataObj.optJSONObject("list");
            }
            
            if (json != null) {
                for (Iterator<String>get = json.keys(); get.hasNext();) {
                    String key = get.next();
                    CYZSSuit suit = CYZSSuit.parseObjectFromJSON(json.optJSONObject(key),cyzsType);
                    if (suit == null) {
                        continue;
                    }
                    try{
                        // Offsets the key by page*20 so items from later pages sort after earlier
                        // ones; for example, page 2, key "3" gives 43. A non-numeric key sends the
                        // item to order 0.
                        suit.serverOrder = Integer.parseInt(key)+ page*20;
                    } catch (Exception e){
                        suit.serverOrder = 0;
                    }
                    list.add(suit);
                }
            }
        }
        // Sorts because JSON object keys do not come back in numeric order.
        if (list.size()>0){
            Collections.sort(list, new Comparator<CYZSSuit>() {
                public int compare(CYZSSuit s1, CYZSSuit s2) {
                    int diff = s1.serverOrder - s2.serverOrder ;
                    return diff;
                }
            });
        }
        return list;
    }

    /**
     * JSON序列化(关注列表)
     */
    public static CYZSSuit parseBeautyListFromJson(JSONObject obj) {
        // Sets only userId, suitId, image, collectCount and isCollected; id stays null and
        // cyzsType stays 0.
        if (obj == null) {
            return null;
        }
        CYZSSuit suit = new CYZSSuit();
        suit.userId = obj.optString("userId");
        suit.suitId = obj.optString("suitId");
        suit.image = obj.optString("image");
        suit.collectCount = obj.optInt("collectCount");
        suit.isCollected = obj.optBoolean("isCollected",false);
        return suit;
    }

    /**
     * 查看收藏同款时使用
     */
    public static List<CYZSSuit> parseListFromJson(JSONObject obj, int cyzsType,String tag,int page) {

        List<CYZSSuit> list = new ArrayList<>();
        if (obj != null && obj.optJSONObject("data") != null) {
            JSONObject dataObj=obj.optJSONObject("data");
            JSONObject json=null;
            if (dataObj.has("hotList")) {
                json = dataObj.optJSONObject("hotList");

            } else if (dataObj.has("newList")) {
                json = dataObj.optJSONObject("newList");

            } else  if (dataObj.has("statusList")) {
                json = dataObj.optJSONObject("statusList");

            }else if (dataObj.has("suits")){
                json = dataObj.optJSONObject("suits");
            }
            else if (dataObj.has("suitList")){
                json = dataObj.optJSONObject("suitList");
            }else if (dataObj.has("list")){
                json = dataObj.optJSONObject("list");
            }

            if (json != null) {
                for (Iterator<String>get = json.keys(); get.hasNext();) {
                    String key = get.next();
                    CYZSSuit suit = CYZSSuit.parseObjectFromJSON(json.optJSONObject(key),cyzsType);
                    if (suit == null) {
                        continue;
                    }
                    try{
                        suit.serverOrder = Integer.parseInt(key)+ page*20;
                    } catch (Exception e){
                        suit.serverOrder = 0;
                    }
                    suit.cyzsCategory = tag;
                    list.add(suit);
                }
            }
        }
        if (list.size()>0){
            Collections.sort(list, new Comparator<CYZSSuit>() {
                public int compare(CYZSSuit s1, CYZSSuit s2) {
                    int diff = s1.serverOrder - s2.serverOrder ;
                    return diff;
                }
            });
        }
        return list;
    }


    /******************************************************************************************************************/
    /*********************************************本地功能***********************************************************/
    /******************************************************************************************************************/

    public List<String> getTagList() {
        // For example, tags "a,b" gives ["a","b"]. A null or empty tags gives an empty list, and
        // Java's split drops trailing empty pieces, so "a,b," also gives ["a","b"].
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(tags)) {
            String[] tagStr = tags.split(",");
            for (String s : tagStr) {
                try {
                    list.add(s);
                } catch (Exception e) {
                    LogUtil.error(e.getMessage(), e);
                }
            }
        }
        return list;
    }

    /**
     * 获得商品Id列表。
     */
    public List<String> getGoodsIdList(){
        // Splits goodsIdStr on commas with the same rules as getTagList; null or "" gives an empty
        // list.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(goodsIdStr)) {
            String[] goodsIds = goodsIdStr.split(",");
            for (String s : goodsIds) {
                try {
                    list.add(s);
                } catch (Exception e) {
                    LogUtil.error(e.getMessage(), e);
                }
            }
        }
        return list;
    }

    public List<CYZSCollectUserInfo> getCollectLst() {
        // Parses collectListStr again on every call and replaces mCollectList, then sorts by
        // orderServer ascending.
        JSONObject jsonObject = JsonUtils.parseObject(collectListStr);
        mCollectList = CYZSCollectUserInfo.parseListFromJson(jsonObject);
        Collections.sort(mCollectList, new Comparator<CYZSCollectUserInfo>() {
            public int compare(CYZSCollectUserInfo c1, CYZSCollectUserInfo c2) {
                long diff = c1.orderServer - c2.orderServer;
                return (int) diff;
            }
        });
        return mCollectList;
    }

    public List<CYZSComment> getCommentLst() {
        // Parses commentListStr again on every call and replaces mCommentList, then sorts
        // ascending by serverOrder.
        JSONObject jsonObject = JsonUtils.parseObject(commentListStr);
        mCommentList = CYZSComment.parseListFromJson(jsonObject);
        Collections.sort(mCommentList, new Comparator<CYZSComment>() {
            public int compare(CYZSComment s1, CYZSComment s2) {
                int diff = s1.serverOrder - s2.serverOrder;
                return diff;
            }
        });
        return mCommentList;
    }

    /**
     * Returns a new list on every call, empty when goodsStr is null, empty or not parseable JSON.
     */
    public ArrayList<CYZSGoods> getGoodsList() {
        mGoodsList = new ArrayList<>();

        if (!TextUtils.isEmpty(goodsStr)) {
            JSONObject obj = JsonUtils.parseObject(goodsStr);
            if(obj == null){
                return mGoodsList;
            }
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                CYZSGoods item = CYZSGoods.parseObjectFromJSON(obj.optJSONObject(key));
                if (item != null) {
                    // Goods without an image are left out. Each kept key must be an integer
                    // string, since Integer.parseInt is not caught here; that number becomes the
                    // item's serverOrder.
                    if(!TextUtils.isEmpty(item.image)) {
                        item.serverOrder = Integer.parseInt(key);
                        mGoodsList.add(item);
                    }
                }
            }
            // Sorts ascending by the numeric key, so key "2" comes before key "10".
            Collections.sort(mGoodsList, new Comparator<CYZSGoods>() {
                public int compare(CYZSGoods c1, CYZSGoods c2) {
                    int diff = c1.serverOrder - c2.serverOrder;
                    return diff;
                }
            });
        }
        return mGoodsList;
    }

    /**
     * 获取收藏的同款列表
     */
    public ArrayList<String> getFavoriteTags() {
        // Wraps each tag as "#tag "; for example, "red" becomes "#red ".
        return getFavoriteTags("#", " ");
    }

    /**
     * 获取收藏的同款列表
     */
    public ArrayList<String> getFavoriteTags(String before, String after) {
        // Each non-empty value of the favoriteTagsStr object becomes before+value+after, in key
        // iteration order. Returns an empty list when the string is empty or not parseable.
        final ArrayList<String> favoriteTags = new ArrayList<>();

        if (!TextUtils.isEmpty(favoriteTagsStr)) {
            JSONObject obj = JsonUtils.parseObject(favoriteTagsStr);
            if (obj == null){
                return favoriteTags;
            }
            for(String key : CollectionUtils.toList(obj.keys())){
                String value = obj.optString(key);
                if(!TextUtils.isEmpty(value))
                    favoriteTags.add(before + value + after);
            }
        }
        return favoriteTags;
    }

    /**
     * 同款收藏tags  显示用
     */
    public String getFavoriteTagsStr() {
        // Concatenates "#tag " for each non-empty value; for example, values "red" and "blue" give
        // "#red #blue ", trailing space included. Returns "" when the string is empty or not
        // parseable.
        final StringBuilder tags = new StringBuilder();
        if (!TextUtils.isEmpty(favoriteTagsStr)) {
            JSONObject favoriteObj = JsonUtils.parseObject(favoriteTagsStr);
            if (favoriteObj == null) {
                return "";
            }
            for (String key : CollectionUtils.toList(favoriteObj.keys())) {
                String tag=favoriteObj.optString(key);//key值可用于搜索
                if (!TextUtils.isEmpty(tag))
                    tags.append("#"+tag+" ");
            }
        }
        return tags.toString();
    }

    /**
     * Builds "g1,g2" from goods with ids g1 and g2, with no trailing comma. No goods gives "".
     * Only goods that getGoodsList keeps, those with an image, are included.
     */
    private void setGoodsIdStr(){
        ArrayList<CYZSGoods> list = getGoodsList();
        StringBuilder idStr = new StringBuilder("");
        if(list != null){
            int size = list.size();
            for(int i = 0;i<size;i++){
                idStr.append(list.get(i).goodsId);
                if(i != size-1) idStr.append(",");
            }
        }
        goodsIdStr = idStr.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match CYZSSuit(Parcel) field for field. Booleans are written as 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.cyzsType);
        dest.writeString(this.cyzsCategory);
        dest.writeString(this.userId);
        dest.writeString(this.suitId);
        dest.writeString(this.image);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.content);
        dest.writeInt(this.readCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.collectCount);
        dest.writeInt(this.badCount);
        dest.writeInt(this.isHot);
        dest.writeInt(this.isNew);
        dest.writeString(this.mediaId);
        dest.writeInt(this.mediaStatus);
        dest.writeInt(this.created);
        dest.writeInt(this.updated);
        dest.writeInt(this.publishTime);
        dest.writeString(this.tags);
        dest.writeInt(this.goodsCount);
        dest.writeString(this.username);
        dest.writeInt(this.userType);
        dest.writeString(this.avatar);
        dest.writeInt(this.deviceType);
        dest.writeInt(this.isCollected ? 1 : 0);
        dest.writeLong(this.addTime);
        dest.writeString(this.commentListStr);
        dest.writeString(this.collectListStr);
        dest.writeString(this.goodsStr);
        dest.writeInt(this.serverOrder);
        dest.writeInt(this.isFollowed ? 1 : 0);
        dest.writeInt(this.isFans ? 1 : 0);
        dest.writeString(this.goodsIdStr);
        dest.writeString(this.shareLink);
        dest.writeString(this.recommendDescription);
        dest.writeString(this.buyLink);
        dest.writeInt(this.discount);
        dest.writeString(this.exerciseId);
        dest.writeString(this.exerciseName);
        dest.writeInt(this.suitFrom);
        dest.writeInt(this.brandAuth);
    }

    /**
     * Reads in the same order writeToParcel wrote, turning the 1/0 ints back into booleans. Fields
     * that are not in the parcel keep their defaults.
     */
    public CYZSSuit(Parcel in) {
        this.id = in.readString();
        this.cyzsType = in.readInt();
        this.cyzsCategory = in.readString();
        this.userId = in.readString();
        this.suitId = in.readString();
        this.image = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.content = in.readString();
        this.readCount = in.readInt();
        this.commentCount = in.readInt();
        this.collectCount = in.readInt();
        this.badCount = in.readInt();
        this.isHot = in.readInt();
        this.isNew = in.readInt();
        this.mediaId = in.readString();
        this.mediaStatus = in.readInt();
        this.created = in.readInt();
        this.updated = in.readInt();
        this.publishTime = in.readInt();
        this.tags = in.readString();
        this.goodsCount = in.readInt();
        this.username = in.readString();
        this.userType = in.readInt();
        this.avatar = in.readString();
        this.deviceType = in.readInt();
        this.isCollected = in.readInt() == 1;
        this.addTime = in.readLong();
        this.commentListStr = in.readString();
        this.collectListStr = in.readString();
        this.goodsStr = in.readString();
        this.serverOrder = in.readInt();
        this.isFollowed = in.readInt() == 1;
        this.isFans = in.readInt() == 1;
        this.goodsIdStr = in.readString();
        this.shareLink = in.readString();
        this.recommendDescription = in.readString();
        this.buyLink = in.readString();
        this.discount = in.readInt();
        this.exerciseId = in.readString();
        this.exerciseName = in.readString();
        this.suitFrom = in.readInt();
        this.brandAuth = in.readInt();
    }

    /**
     * Lets Android rebuild suits and suit arrays from a Parcel through the Parcel constructor.
     */
    public static final Creator<CYZSSuit> CREATOR = new Creator<CYZSSuit>() {
        @Override
        public CYZSSuit createFromParcel(Parcel source) {
            return new CYZSSuit(source);
        }

        @Override
        public CYZSSuit[] newArray(int size) {
            return new CYZSSuit[size];
        }
    };

    @Override
    public String toString() {
        // Shows only the identity, image and content fields.
        return "CYZSSuit{" +
                "userId='" + userId + '\'' +
                ", suitId='" + suitId + '\'' +
                ", image='" + image + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", content=" + content +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Compares suitId and userId only, ignoring cyzsType and id, so two suits stored under
        // different categories count as equal. Returns false when the other suit's suitId or
        // userId is null or empty, even when o is this same object.
        if (o instanceof CYZSSuit) {
            CYZSSuit other = ((CYZSSuit) o);
            if (!TextUtils.isEmpty(other.suitId) && !TextUtils.isEmpty(other.userId)) {
                return other.suitId.equals(suitId) && other.userId.equals(userId);
            }
        }
        return false;
    }

    @Override
    public int getImageHeight() {
        return height;
    }

    @Override
    public int getImageWidth() {
        return width;
    }

    public void setId(String s) {

    }

    @Override
    public String getId() {
        return userId;
    }

    @Override
    public boolean isFollow() {
        return isFollowed;
    }

    @Override
    public void setFollow(boolean follow) {
        isFollowed = follow;
    }
}
