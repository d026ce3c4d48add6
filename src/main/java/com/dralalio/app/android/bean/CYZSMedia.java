/*
 * Topic bean stored with ORMLite and shown as a waterfall ListItem. parseObjectFromJSON fills one
 * topic from a flat JSON object. The other static parsers find a keyed object under hotList, list,
 * today or data.mediaList and parse each value with it; the hot list and media list are then
 * sorted by numeric key. Fields without @DatabaseField, such as tags, coupons and the big cover
 * size, live only in memory and are not stored with the row.
 */
package com.dralalio.app.android.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.waterfall.ListItem;
import com.dralalio.app.android.ui.page.fashion.detail.bean.CYZSMediaTag;
import com.dralalio.app.android.ui.page.fashion.detail.bean.FashionColumn;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 话题Model
 */
@DatabaseTable
public class CYZSMedia extends ListItem {


    public static final int THEME_ADD = 0;
    public static final int THEME_DEL = 1;

    /**
     * Each string equals a persisted field name, so it can serve as the ORMLite column name.
     */
    public static final String PARAM_MEDIA_ID = "mediaId";
    public static final String PARAM_MEDIA_COLLECT = "isCollected";
    public static final String PARAM_MEDIA_COLLECT_COUNT = "collectCount";
    public static final String PARAM_MEDIA_TAG = "tagName";

    /**
     * Values for the type field; each is a distinct power of two.
     */
    public static final int TYPE_SUIT_LIST = 1; //搭配列表
    public static final int TYPE_GROUP_GOODS_LIST = 2; //单品组合列表
    public static final int TYPE_GOODS_LIST = 4; //单品列表
    public static final int TYPE_TSTAGE_DETAIL = 8; //"T台发布会"详情
    public static final int TYPE_XINDAHUI = 32; //"新大汇"列表
    public static final int TYPE_GROUP = 64; //组图列表
    public static final int TYPE_LINK = 16; //直接调用连接
    public static final int TYPE_IMAGE_GROUP = 128; //"可看图、不可写"类型
    public static final int TYPE_PICTURE_GROUP = 2048; //图装传装
    public static final int TYPE_MORE_IMAGE_GROUP = 256; //"可看图、可写"类型
    public static final int TYPE_SINGLE_GOOD = 512; //单品

    public static final String PARAM_MEDIA_ORDER = "serverOrder";
    public static final String PARAM_USER_TYPE = "userType";

    /**
     * Primary key of the stored row and the only field equals looks at.
     */
    @DatabaseField(id = true)
    public String mediaId;//话题编号
    @DatabaseField
    public boolean isHadMedia;
    @DatabaseField
    public String subject;//话题名字
    @DatabaseField
    public String brief;//简介
    @DatabaseField
    public String content;//内容
    @DatabaseField
    public String bigCoverImage;//大封面图
    public int bigCoverImageWidth;
    public int bigCoverImageHeight;

    @DatabaseField
    public String smallCoverImage;//缩略图
    @DatabaseField
    public int status;//状态
    @DatabaseField
    public boolean isOnTop;//是否置顶
    @DatabaseField
    public int sort;
    public int clickCount;
    @DatabaseField
    public boolean canComment;//是否可评论
    @DatabaseField
    public boolean canUpload;//是否可上传
    @DatabaseField
    public String uploadButtonText;//上传按钮的文字
    @DatabaseField
    public String pfeedTitle;//晒图feed流,图片的话题标
    public boolean isSelfMedia;//是否是自定义媒体

    @DatabaseField
    public int createTime;//创建时间
    @DatabaseField
    public int publishTime;//发布时间
    @DatabaseField
    public int startTime;//开始时间(发布会)
    @DatabaseField
    public int endTime;//结束时间(发布会)
    @DatabaseField
    public int commentCount;//评论数
    @DatabaseField
    public String briefImage;//简介所使用的图片
    @DatabaseField
    public int briefImageWidth;//简介所使用的图片宽度
    @DatabaseField
    public int briefImageHeight;//简介所使用的图片高度
    @DatabaseField
    public int type;//该话题的类型
    @DatabaseField
    public String shareLink;
    @DatabaseField
    public String categoryName;
    @DatabaseField
    public String jumpLink;//跳转的链接
    @DatabaseField
    public String brand;//品牌名
    @DatabaseField
    public String year;//年
    @DatabaseField
    public String season ;//季节
    @DatabaseField
    public String location ;//地点
    @DatabaseField
    public String showTypeName ;//时装秀类型
    public CYZSCoupons coupons;//优惠券

    /**
     * 标签
     */
    public List<CYZSMediaTag> tags = new ArrayList<CYZSMediaTag>();
    //用户信息
    @DatabaseField
    public String userId;
    @DatabaseField
    public String avatar;
    @DatabaseField
    public String username;
    @DatabaseField
    public int collectCount;
    @DatabaseField
    public boolean isCollected;
    @DatabaseField
    public int userType;

    @DatabaseField
    public String tagName;

    //服务端返回的顺序，用于排序
    @DatabaseField
    public int serverOrder;

    //hotList 中的位置，用于排序
    String key;

    /**
     * Stays null unless the JSON has a "column" key.
     */
    public FashionColumn fashionColumn;//栏目信息

    public CYZSMedia() {
    }


    //分享图片
    public String shareImage;

    public String source;

    public String tabName;

    @DatabaseField
    public String image;

    @DatabaseField
    public String relatedSuitTag;//推荐搭配

    //组图总数
    public int groupCount;

    //是否存在视频
    public boolean hasVideo;
    public String webLink;

    public String topicId;

    /**
     * 生成 CYZSMedia 数据模型 根据基础的数据
     */

    public static CYZSMedia parseObjectFromJSON(JSONObject json){
        if(json == null){
            return null;
        }

        // Each string field read below becomes "" and each number 0 when its key is missing, since
        // optString and optInt fall back to those; userId is not read here.
        CYZSMedia model = new CYZSMedia();
        model.mediaId = json.optString("mediaId");
        model.isHadMedia = json.optBoolean("isHadMedia");
        model.subject = json.optString("subject");
        model.brief = json.optString("brief");
        model.content = json.optString("content");
        model.bigCoverImage = json.optString("bigCoverImage");
        model.smallCoverImage = json.optString("smallCoverImage");
        model.status = json.optInt("status");
        model.isOnTop = json.optBoolean("isOnTop");
        model.sort = json.optInt("sort");

        model.canComment = json.optBoolean("canComment");
        model.canUpload = json.optBoolean("canUpload");
        model.uploadButtonText = json.optString("uploadButtonText");
        model.pfeedTitle = json.optString("pfeedTitle");
        model.createTime = json.optInt("createTime");
        model.publishTime = json.optInt("publishTime");
        model.startTime = json.optInt("startTime");
        model.endTime = json.optInt("endTime");
        model.commentCount = json.optInt("commentCount");
        model.briefImage = json.optString("briefImage");
        model.briefImageWidth = json.optInt("briefImageWidth");
        model.briefImageHeight = json.optInt("briefImageHeight");
        model.type = json.optInt("type");

        model.categoryName = json.optString("categoryName");
        model.jumpLink = json.optString("jumpLink");

        model.brand = json.optString("brand");
        model.year = json.optString("year");
        model.season = json.optString("season");
        model.location = json.optString("location");
        model.showTypeName = json.optString("showTypeName");

        model.avatar = json.optString("avatar");
        model.userType = json.optInt("userType");
        // True only when the value reads as the integer 1; 0, a missing key or any other number
        // gives false. hasVideo below uses the same rule.
        model.isCollected = json.optInt("isCollected") == 1;
        model.collectCount = json.optInt("collectCount");
        model.tagName = json.optString("tagName");
        model.username = json.optString("username");
        model.shareLink = json.optString("shareLink");
        model.shareImage = json.optString("shareImage");
        model.relatedSuitTag = json.optString("relatedSuitTag");
        model.image = json.optString("image");

        model.coupons = CYZSCoupons.parseCYZSCouponsData(json.optJSONObject("coupons"));
        model.isSelfMedia = json.optBoolean("isSelfMedia");

        model.bigCoverImageWidth = json.optInt("bigCoverImageWidth");
        model.bigCoverImageHeight = json.optInt("bigCoverImageHeight");
        model.tabName = json.optString("tabName");
        model.clickCount = json.optInt("clickCount");
        model.hasVideo = json.optInt("hasVideo") == 1;
        model.webLink = json.optString("webLink");
        model.topicId = json.optString("topicId");
        model.source = json.optString("source");
        model.groupCount = json.optInt("groupCount");

        //标签数组
        if ( json.optJSONObject("pictureGroupTags") != null) {
            model.tags = CYZSMediaTag.parseToList(json.optJSONObject("pictureGroupTags"));
        }

        if (json.optJSONObject("tags") != null) {
            model.tags.addAll(CYZSMediaTag.parseToList(json.optJSONObject("tags")));
        }
        // has() is true even when "column" is not an object, in which case parseObjectFromJson
        // receives null.
        if ( json.has("column")) {
            model.fashionColumn =  FashionColumn.parseObjectFromJson(json.optJSONObject("column"));
        }
        return model;
    }

    /**
     * 话题的 列表数据结构
     */
    public static ArrayList<CYZSMedia> parseListFromJson(JSONObject json) {

        // Returns an empty list, not null, when the input is null or has no hotList object.
        ArrayList<CYZSMedia> list = new ArrayList<CYZSMedia>();

        if (json != null && json.has("hotList")) {
            JSONObject jsonObj = json.optJSONObject("hotList");
            if (jsonObj != null) {
                Iterator<String> sIterator = jsonObj.keys();

                while (sIterator.hasNext()) {
                    String key = sIterator.next();
                    CYZSMedia mediaModel = CYZSMedia.parseObjectFromJSON(jsonObj.optJSONObject(key));
                    // The key is kept so the sort below can order topics by their position in
                    // hotList.
                    mediaModel.key = key;//位置信息
                    list.add(mediaModel);
                }
            }
        }



        // Both debug lines print every topic through toString.
        LogUtil.debug("T台热门： 排序前 ：" + list.toString());
        // Keys compare as numbers, not strings: keys "10", "2" and "1" end up ordered 1, 2, 10.
        // Each key must be a decimal integer, or parseInt throws NumberFormatException.
        Collections.sort(list, new Comparator<CYZSMedia>() {
            @Override
            public int compare(CYZSMedia lhs, CYZSMedia rhs) {
                return Integer.parseInt(lhs.key) - Integer.parseInt(rhs.key);
            }
        });

        LogUtil.debug("T台热门： 排序后 ：" + list.toString());

        return list;
    }

    public static CYZSMedia parseTodayFromJson(JSONObject json) {

        // A blank topic is returned, not null, when the input is null or lacks "today". If "today"
        // exists but is not an object, parseObjectFromJSON returns null, and so does this method.
        CYZSMedia model = new CYZSMedia();// 初始化话题
        if (json != null && json.has("today")) {
            //解析话题结构
            model = CYZSMedia.parseObjectFromJSON(json.optJSONObject("today"));
        }
        return model;

    }


    /**
     * Like parseListFromJson but reads "list" and keeps the order keys() gives, with no sort;
     * getOrderedBrandList can order the result.
     */
    public static ArrayList<CYZSMedia> parseBrandListFromJson(JSONObject jsonObject){
        ArrayList<CYZSMedia> list = new ArrayList<CYZSMedia>();

        if (jsonObject != null && jsonObject.has("list")) {
            JSONObject jsonObj = jsonObject.optJSONObject("list");
            if (jsonObj != null) {
                Iterator<String> sIterator = jsonObj.keys();

                while (sIterator.hasNext()) {
                    String key = sIterator.next();
                    CYZSMedia mediaModel = CYZSMedia.parseObjectFromJSON(jsonObj.optJSONObject(key));
                    // userId is filled only here, since parseObjectFromJSON does not read it; the
                    // next three lines read keys that parseObjectFromJSON already read.
                    mediaModel.userId = jsonObj.optJSONObject(key).optString("userId");
                    mediaModel.username = jsonObj.optJSONObject(key).optString("username");
                    mediaModel.avatar = jsonObj.optJSONObject(key).optString("avatar");
                    mediaModel.userType = jsonObj.optJSONObject(key).optInt("userType");
                    list.add(mediaModel);
                }
            }
        }
        return list;
    }

    public static ArrayList<CYZSMedia> getOrderedBrandList(ArrayList<CYZSMedia> brandList){
        if (brandList != null){
            // Sorts in place and returns the same list, or null for a null input.
            Collections.sort(brandList, new Comparator<CYZSMedia>() {
                @Override
                public int compare(CYZSMedia lhs, CYZSMedia rhs) {
                    // Orders by the upper-cased first letter of username, so "apple" (A, 65) comes
                    // before "Bee" (B, 66). An empty username counts as 0 and goes first.
                    // Collections.sort is stable, so names sharing a first letter keep their
                    // earlier order.
                    return (lhs.username.isEmpty() ? 0 : Character.toUpperCase(lhs.username.charAt(0))) - (rhs.username.isEmpty() ? 0 : Character.toUpperCase(rhs.username.charAt(0)));
                }
            });
        }
        return  brandList;
    }

    public static List<CYZSMedia> parseMediaListFromJson(JSONObject jsonObject){
        List<CYZSMedia> list = new ArrayList<CYZSMedia>();

        if (jsonObject != null && jsonObject.has("data")) {
            JSONObject dataObject = jsonObject.optJSONObject("data");
            // mediaList is looked up only when data is an object; otherwise listObject is null and
            // an empty list is returned.
            JSONObject listObject = dataObject != null && dataObject.has("mediaList") ? dataObject.optJSONObject("mediaList") : null;
            if (listObject != null) {
                Iterator<String> sIterator = listObject.keys();

                while (sIterator.hasNext()) {
                    String key = sIterator.next();
                    CYZSMedia mediaModel = CYZSMedia.parseObjectFromJSON(listObject.optJSONObject(key));
                    try {
                        // Keys give the order, and a key that is not a number gets serverOrder 0,
                        // so keys "3", "1" and "x" sort as x, 1, 3.
                        mediaModel.serverOrder = Integer.parseInt(key);
                    } catch (Exception e) {
                        mediaModel.serverOrder = 0;
                    }
                    list.add(mediaModel);
                }
            }
        }
        if (list != null && list.size() > 0) {
            Collections.sort(list, new Comparator<CYZSMedia>() {
                @Override
                public int compare(CYZSMedia lhs, CYZSMedia rhs) {
                    // Ascending serverOrder; ties keep their parse order, since Collections.sort
                    // is stable.
                    return lhs.serverOrder - rhs.serverOrder;
                }
            });
        }
        return list;
    }
    /**
     * Two topics are equal when their mediaId strings match, whatever the other fields hold;
     * anything that is not a CYZSMedia is never equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o instanceof CYZSMedia){
            CYZSMedia m = (CYZSMedia) o;
            equals = this.mediaId.equals(m.mediaId);
        }
        return equals;
    }

    @Override
    public String toString() {
        // Covers only part of the fields.
        return "CYZSMedia{" +
                "mediaId='" + mediaId + '\'' +
                ", isHadMedia=" + isHadMedia +
                ", subject='" + subject + '\'' +
                ", brief='" + brief + '\'' +
                ", content='" + content + '\'' +
                ", bigCoverImage='" + bigCoverImage + '\'' +
                ", smallCoverImage='" + smallCoverImage + '\'' +
                ", status=" + status +
                ", isOnTop=" + isOnTop +
                ", sort=" + sort +
                ", canComment=" + canComment +
                ", canUpload=" + canUpload +
                ", uploadButtonText='" + uploadButtonText + '\'' +
                ", pfeedTitle='" + pfeedTitle + '\'' +
                ", createTime=" + createTime +
                ", publishTime=" + publishTime +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", commentCount=" + commentCount +
                ", username=" + username +
                ", avatar=" + avatar +
                '}';
    }

    /**
     * The waterfall layout gets the size of the brief image, not the big or small cover.
     */
    @Override
    public int getImageWidth() {
        return this.briefImageWidth;
    }

    @Override
    public int getImageHeight() {
        return this.briefImageHeight;
    }
}
