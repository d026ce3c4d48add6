/*
 * Holds one comment record, built from JSON by the static parsers or restored from a Parcel.
 * parseObjectFromJSON and parseMediaCommentFromJSON read the shared base fields and then call
 * parseExtraJsonToObject, which fills the type-dependent ids, the image, the properties, the
 * nested reply, the goods, suit and order, the image lists and the tags. parseChatCommentFromJSON
 * reads its own field set and stops there. Image data is kept as three parallel lists: raw URLs,
 * CYZSImage objects and paths. The server flag decides whether those lists come from
 * CYZSImage.parseListFromJSON or from plain URL strings. Only a subset of fields crosses a Parcel,
 * written and read in one fixed order.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.ui.page.goods.detail.bean.CommentPropertiesModel;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 评论的内容
 */
public class CYZSComment extends CYZSModel implements Parcelable {

    public static final String TAG_COMMENT = "评价";
    public static final String TAG_COMMENT_GOOD = "好评";
    public static final String TAG_COMMENT_MIDDLE = "中评";

    // 类型说明
    public static final int TYPE_DISCUSS = 3;
    /**
     * Values for type; parseExtraJsonToObject uses them to decide which id field param1 and param2
     * are stored in.
     */
    public static final int TYPE_MEDIA = 1;
    public static final int TYPE_SUIT = 2;

    public int createTime;      // 创建时间
    public String username;     // 用户名
    public int deviceType;      // 用户的手机类型
    public String userId = "";  // 用户id
    public boolean isRead;      // 是否阅读
    public boolean hadImage;    // 是否有图
    public String avatar;       // 用户头像
    public String avatarLink;       //用户头像地址
    public String comment = ""; // 评论信息
    public String homepage;     // 首页
    public int commentId;       // 评论id

    /**
     * Read from the "floor" key by all three parsers.
     */
    public int floor;


    public boolean isCommentFromServer; //评论是否来自服务器

    // media 和 suit 独占字段
    public int type; // 类型，参见上面的「类型说明」
    /**
     * Filled from param1 when type is TYPE_SUIT; the chat parser instead copies the "userId" value
     * here.
     */
    public String viewUserId; // 浏览的用户ID
    /**
     * Set from param1 only when type is TYPE_MEDIA.
     */
    public String mediaId; // 晒单id
    /**
     * Set from param2 only when type is TYPE_SUIT; param2 is ignored for every other type.
     */
    public String suitId;  // 搭配id

    // 图片数据
    public String image;    //图片地址
    /**
     * The chat parser reads a top-level "link"; parseExtraJsonToObject overwrites it with
     * order.link whenever an "order" object is present.
     */
    public String link;
    public int width;       //图片的宽度
    public int height;      //图片的高度
    public String orderId;
    public String appendComment;    //补充的评论内容
    /**
     * Raw URL strings, either deserialized by Gson or collected by the non-server parse path;
     * convertCommentList turns them into cyzsImages and imagesPaths.
     */
    @SerializedName("images")
    public ArrayList<String> images; // 自己创建的评论资源仍然使用data然后转换成cyzsImages
    // 如果是从服务器拉取的图片数据 用cyzsImages Map结构
    public ArrayList<CYZSImage> cyzsImages = new ArrayList<>();
    /**
     * Kept in step with cyzsImages, one path per CYZSImage, in the same order.
     */
    public ArrayList<String> imagesPaths = new ArrayList<>();  // 方便直接使用第一手url的数据
    @SerializedName("appendImages")
    public ArrayList<String> appendImages;
    public ArrayList<CYZSImage> cyzsAppendImages = new ArrayList<>();
    public ArrayList<String> appendImagesPaths = new ArrayList<>();
    /**
     * Left null unless the JSON has a "properties" key; when present it is rebuilt in step with
     * commentInfoList.
     */
    public List<CommentPropertiesModel> properties;
    /**
     * Keyed by property name, so a repeated name keeps only its last value, while properties keeps
     * every entry; LinkedHashMap preserves the JSON key order.
     */
    public Map<String, String> commentInfoList = new LinkedHashMap<>();    // 评论属性列表
    public int appendCommentTime;
    public String businessReply;    //商家回复
    public int brandAuth;
    public ArrayList<String> commentTags = new ArrayList<>();    //评论的标签

    public int userType;
    public boolean isFromTaobao;

    public CYZSGoods cyzsGoods; //关联的商品信息
    /**
     * Set by parseListFromJson from the numeric key under which the comment appeared.
     */
    public int serverOrder;
    public CYZSComment replyComment;

    public CYZSSuit cyzsSuit;
    public CYZSOrder cyzsOrder;
    public int status;


    /**
     * Every collection starts non-null, so the parsers and convertCommentList can clear or append
     * without null checks.
     */
    public CYZSComment() {
        images = new ArrayList<>();
        cyzsImages = new ArrayList<>();
        imagesPaths = new ArrayList<>();
        appendImages = new ArrayList<>();
        cyzsAppendImages = new ArrayList<>();
        appendImagesPaths = new ArrayList<>();
        commentInfoList = new LinkedHashMap<>();
        commentTags = new ArrayList<>();
    }


    /**
     * 解析{@link com.dralalio.app.android.bean.CYZSComment}格式JSONObject的数据
     */
    public static CYZSComment parseObjectFromJSON(JSONObject jsonObject, boolean isCommentFromServer) {
        // Null input gives null, which lets parseListFromJson skip entries that are not JSON
        // objects.
        if (jsonObject == null) {
            return null;
        }

        CYZSComment comment = new CYZSComment();
        comment.createTime = jsonObject.optInt("createTime");
        comment.username = jsonObject.optString("username", "");
        comment.deviceType = jsonObject.optInt("deviceType");
        comment.userId = jsonObject.optString("userId", "");
        // optString without a default gives an empty string when the key is missing, matching the
        // explicit "" defaults on the other fields.
        comment.avatarLink = jsonObject.optString("avatarLink");
        comment.avatar = jsonObject.optString("avatar", "");
        comment.comment = jsonObject.optString("comment", "");
        comment.homepage = jsonObject.optString("homepage", "");
        comment.commentId = jsonObject.optInt("commentId");
        comment.floor = jsonObject.optInt("floor");

        // The caller's flag is passed through, so a non-server caller gets the plain-URL image
        // handling.
        parseExtraJsonToObject(comment, jsonObject, isCommentFromServer);
        return comment;
    }

    /**
     * 解析{@link com.dralalio.app.android.bean.CYZSComment}格式JSONObject的数据
     */
    public static CYZSComment parseObjectFromJSON(JSONObject jsonObject) {
        // Defaults to the server image format.
        return parseObjectFromJSON(jsonObject, true);
    }

    /**
     * 解析{@link com.dralalio.app.android.bean.CYZSComment}格式JSONObject的数据
     */
    public static CYZSComment parseMediaCommentFromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        // Unlike parseObjectFromJSON, this path leaves avatarLink and homepage unread, and it
        // always uses the server image format.
        CYZSComment comment = new CYZSComment();
        comment.createTime = jsonObject.optInt("createTime");
        comment.username = jsonObject.optString("username", "");
        comment.deviceType = jsonObject.optInt("deviceType");
        comment.userId = jsonObject.optString("userId", "");
        comment.avatar = jsonObject.optString("avatar", "");
        comment.comment = jsonObject.optString("comment", "");
        comment.commentId = jsonObject.optInt("commentId");
        comment.floor = jsonObject.optInt("floor");
        parseExtraJsonToObject(comment, jsonObject);

        return comment;
    }

    /**
     * 解析{@link com.dralalio.app.android.bean.CYZSComment}格式JSONObject的数据(user/chats)
     */
    public static CYZSComment parseChatCommentFromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        CYZSComment comment = new CYZSComment();
        comment.createTime = jsonObject.optInt("createTime");
        comment.username = jsonObject.optString("username", "");
        comment.viewUserId = jsonObject.optString("userId", "");
        comment.link = jsonObject.optString("link", "");
        comment.userId = jsonObject.optString("userId", "");
        comment.avatar = jsonObject.optString("avatar", "");
        comment.comment = jsonObject.optString("comment", "");
        comment.isRead = jsonObject.optBoolean("isRead");
        comment.hadImage = jsonObject.optBoolean("hadImage");
        comment.userType = jsonObject.optInt("userType");
        comment.brandAuth = jsonObject.optInt("brandAuth");
        comment.commentId = jsonObject.optInt("commentId");
        comment.floor = jsonObject.optInt("floor");

        return comment;
    }

    private static void parseExtraJsonToObject(CYZSComment comment, JSONObject jsonObject) {
        parseExtraJsonToObject(comment, jsonObject, true);
    }

    private static void parseExtraJsonToObject(CYZSComment comment, JSONObject jsonObject, boolean isCommentFromServer) {

        // Both the target and the source must be present; otherwise nothing is filled.
        if (comment == null || jsonObject == null) return;

        // type has to be read before the param switches below, since they route param1 and param2
        // by its value; if the key is absent, type stays at 0 and both params are ignored.
        if (jsonObject.has("type")) {
            comment.type = jsonObject.optInt("type");
        }

        if (jsonObject.has("param1")) {
            switch (comment.type) {
                case TYPE_MEDIA:
                    comment.mediaId = jsonObject.optString("param1");
                    break;
                case TYPE_SUIT:
                    comment.viewUserId = jsonObject.optString("param1");
                    break;
            }
        }
        if (jsonObject.has("param2")) {
            switch (comment.type) {
                case TYPE_SUIT:
                    comment.suitId = jsonObject.optString("param2");
                    break;
            }
        }

        // Only a nested object yields url, width and height; a missing key leaves image null and
        // the size at 0.
        JSONObject imgJson = jsonObject.optJSONObject("image");
        if (imgJson != null) {
            comment.image = imgJson.optString("url");
            comment.width = imgJson.optInt("width");
            comment.height = imgJson.optInt("height");
        }

        if (jsonObject.has("userType")) {
            comment.userType = jsonObject.optInt("userType");
        }
        if (jsonObject.has("isFromTaobao")) {
            comment.isFromTaobao = jsonObject.optBoolean("isFromTaobao");
        }

        // properties becomes an empty list as soon as the key exists, even when its value is not
        // an object.
        if (jsonObject.has("properties")) {
            comment.properties = new ArrayList<>();
            JSONObject propJsonObject = jsonObject.optJSONObject("properties");
            if (propJsonObject != null) {
                List<String> propertiesList = CollectionUtils.toList(propJsonObject.keys());
                for (String key : propertiesList) {
                    // Every property value has to be a JSON object, because the cast throws for
                    // any other type.
                    JSONObject tempJson = (JSONObject) propJsonObject.opt(key);
                    String propertyName = tempJson.optString("propertyName");
                    String propertyValue = tempJson.optString("value");
                    if (propertyName != null) {
                        // For example, {"0":{"propertyName":"Color","value":"Red"}} gives
                        // commentInfoList {Color=Red} and one CommentPropertiesModel(Color, Red).
                        comment.commentInfoList.put(propertyName, propertyValue);
                        comment.properties.add(new CommentPropertiesModel(propertyName, propertyValue));
                    }
                }
            }
        }
        if (jsonObject.has("replyComment")) {
            // The reply is parsed recursively with the server image format, whatever flag the
            // outer comment used.
            comment.replyComment = parseObjectFromJSON(jsonObject.optJSONObject("replyComment"));
        }

        if (jsonObject.has("status")) {
            comment.status = jsonObject.optInt("status");
        }
        // Unlike the fields above, these two are overwritten unconditionally and become false when
        // their key is missing.
        comment.hadImage = jsonObject.optBoolean("hadImage");
        comment.isRead = jsonObject.optBoolean("isRead");

        // The "order" object is read twice: here for orderId and link, and again in full by
        // CYZSOrder below.
        JSONObject orderJson = jsonObject.optJSONObject("order");
        if (orderJson != null) {
            comment.orderId = orderJson.optString("orderId");
            comment.link = orderJson.optString("link", "");
        }

        // Each sub-parser gets null when its key is missing or is not an object; what it returns
        // then is up to that parser.
        comment.cyzsGoods = CYZSGoods.parseObjectFromJSON(jsonObject.optJSONObject("goods"));
        comment.cyzsSuit = CYZSSuit.parseObjectFromJSON(jsonObject.optJSONObject("suit"));
        comment.cyzsOrder = CYZSOrder.parseObjectFromJSON(jsonObject.optJSONObject("order"));
        comment.appendComment = jsonObject.optString("appendComment");

        // Server format: the parsed list replaces cyzsImages outright, and imagesPaths is rebuilt
        // only when that list is non-empty; images itself is left untouched.
        if (isCommentFromServer) {
            if (jsonObject.has("images")) {
                JSONObject json = jsonObject.optJSONObject("images");
                comment.cyzsImages = CYZSImage.parseListFromJSON(json);
                if (comment.cyzsImages != null && comment.cyzsImages.size() > 0) {
                    comment.imagesPaths.clear();
                    for (CYZSImage cyzsImage : comment.cyzsImages) {
                        comment.imagesPaths.add(cyzsImage.image);
                    }
                }
            }
        } else {
            // Client format: "images" maps keys to URL strings, and empty strings are skipped. For
            // example, {"0":"a.jpg","1":""} clears all three lists and then yields images [a.jpg],
            // one 100x100 CYZSImage and imagesPaths [a.jpg].
            if (jsonObject.optJSONObject("images") != null) {
                JSONObject imagesJson = jsonObject.optJSONObject("images");
                List<String> imgList = CollectionUtils.toList(imagesJson.keys());

                if (imgList != null && imgList.size() > 0) {
                    comment.images.clear();
                    comment.cyzsImages.clear();
                    comment.imagesPaths.clear();

                    for (String key : imgList) {
                        String imgPath = imagesJson.optString(key);
                        if (!TextUtils.isEmpty(imgPath)) {
                            comment.images.add(imgPath);
                            CYZSImage cyzsImage = new CYZSImage();
                            cyzsImage.image = imgPath;
                            // 100x100 is a placeholder size, because plain URLs carry no
                            // dimensions.
                            cyzsImage.width = 100;
                            cyzsImage.height = 100;
                            comment.cyzsImages.add(cyzsImage);
                            comment.imagesPaths.add(imgPath);
                        }
                    }
                }
            }
        }

        // The append images follow the same two-way split as the main images, filling
        // cyzsAppendImages, appendImagesPaths and appendImages.
        if (isCommentFromServer) {
            if (jsonObject.has("appendImages")) {
                JSONObject json = jsonObject.optJSONObject("appendImages");
                comment.cyzsAppendImages = CYZSImage.parseListFromJSON(json);
                if (comment.cyzsAppendImages != null && comment.cyzsAppendImages.size() > 0) {
                    comment.appendImagesPaths.clear();
                    for (CYZSImage cyzsImage : comment.cyzsAppendImages) {
                        comment.appendImagesPaths.add(cyzsImage.image);
                    }
                }
            }
        } else {
            if (jsonObject.optJSONObject("appendImages") != null) {
                JSONObject appendImagesJson = jsonObject.optJSONObject("appendImages");
                List<String> imgList = CollectionUtils.toList(appendImagesJson.keys());

                if (imgList != null && imgList.size() > 0) {
                    comment.appendImages.clear();
                    comment.cyzsAppendImages.clear();
                    comment.appendImagesPaths.clear();

                    for (String key : imgList) {
                        String imgPath = appendImagesJson.optString(key);
                        if (!TextUtils.isEmpty(imgPath)) {
                            comment.appendImages.add(imgPath);
                            CYZSImage cyzsImage = new CYZSImage();
                            cyzsImage.image = imgPath;
                            cyzsImage.width = 100;
                            cyzsImage.height = 100;
                            comment.cyzsAppendImages.add(cyzsImage);
                            comment.appendImagesPaths.add(imgPath);
                        }
                    }
                }
            }
        }
        // These keys are read unconditionally; a missing key gives 0 or an empty string.
        comment.appendCommentTime = jsonObject.optInt("appendCommentTime");
        comment.businessReply = jsonObject.optString("businessReply");
        comment.brandAuth = jsonObject.optInt("brandAuth");

        // Tag values are appended without clearing the list first, empty values are skipped, and
        // the keys themselves are discarded.
        if (jsonObject.has("commentTags")) {
            JSONObject commentTagsJson = jsonObject.optJSONObject("commentTags");
            if (commentTagsJson != null) {
                List<String> tagsWords = CollectionUtils.toList(commentTagsJson.keys());
                for (String word : tagsWords) {
                    String tagsWord = commentTagsJson.optString(word);
                    if (!TextUtils.isEmpty(tagsWord)) {
                        comment.commentTags.add(tagsWord);
                    }
                }
            }
        }
    }

    /**
     * Builds the CYZSImage and path lists from the Gson-filled URL lists, giving each image a
     * 100x100 placeholder size. It appends without clearing, so with images [a, b] one call adds
     * two entries to cyzsImages and to imagesPaths, and a second call adds two more.
     */
    public void convertCommentList() {
        // 补足cyzsImage
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                CYZSImage cyzsImage = new CYZSImage();
                cyzsImage.image = images.get(i);
                cyzsImage.width = 100;
                cyzsImage.height = 100;
                cyzsImages.add(cyzsImage);
                imagesPaths.add(cyzsImage.image);
            }
        }

        if (appendImages != null && appendImages.size() > 0) {
            for (int i = 0; i < appendImages.size(); i++) {
                CYZSImage cyzsImage = new CYZSImage();
                cyzsImage.image = appendImages.get(i);
                cyzsImage.width = 100;
                cyzsImage.height = 100;
                cyzsAppendImages.add(cyzsImage);
                appendImagesPaths.add(cyzsImage.image);
            }
        }
    }

    /**
     * 返回CYZSComment的列表.
     */
    public static List<CYZSComment> parseListFromJson(JSONObject jsonObject) {
        // Each key is parsed with Integer.parseInt into serverOrder, so a non-numeric key throws
        // NumberFormatException. Values that are not objects parse to null and are skipped. Result
        // order follows the JSONObject's key iteration, not serverOrder.
        List<CYZSComment> goods = new ArrayList<CYZSComment>();
        if (jsonObject != null) {
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                JSONObject josn = jsonObject.optJSONObject(key);
                CYZSComment comment = CYZSComment.parseObjectFromJSON(josn);
                if (comment != null) {
                    comment.serverOrder = Integer.parseInt(key);
                    goods.add(comment);
                }
            }
        }

        return goods;
    }

    /**
     * commentId为-1时不参与比较，只比较评论内容和用户id
     *
     * @param o
     * @return
     */
    @Override
    public boolean equals(Object o) {
        // A commentId of -1 on either side acts as a wildcard, while comment text and userId must
        // always match. For example, ids -1 and 42 with the same text and user compare equal, but
        // ids 7 and 42 do not.
        return (o != null && o instanceof CYZSComment
                && (commentId == -1 || ((CYZSComment) o).commentId == -1
                || commentId == ((CYZSComment) o).commentId)
                && comment.equals(((CYZSComment) o).comment)) &&
                userId.equals(((CYZSComment) o).userId);
    }

    @Override
    public String toString() {
        // Only identity, type-specific and image fields appear here; the lists, the nested objects
        // and the reply are left out.
        return "CYZSComment{" +
                "createTime=" + createTime +
                ", username='" + username + '\'' +
                ", deviceType=" + deviceType +
                ", userId='" + userId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", comment='" + comment + '\'' +
                ", homepage='" + homepage + '\'' +
                ", commentId=" + commentId +
                ", type=" + type +
                ", viewUserId='" + viewUserId + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", suitId='" + suitId + '\'' +
                ", image='" + image + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", userType=" + userType +
                ", isFromTaobao=" + isFromTaobao +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly, since fields are read back by
        // position. Booleans travel as one byte each (1 or 0). The collections, properties,
        // avatarLink, appendComment, businessReply and similar fields are not written, so they
        // come back empty or at their defaults.
        dest.writeInt(this.createTime);
        dest.writeString(this.username);
        dest.writeInt(this.deviceType);
        dest.writeString(this.userId);
        dest.writeByte(isRead ? (byte) 1 : (byte) 0);
        dest.writeByte(hadImage ? (byte) 1 : (byte) 0);
        dest.writeString(this.avatar);
        dest.writeString(this.comment);
        dest.writeString(this.homepage);
        dest.writeInt(this.commentId);
        dest.writeInt(this.floor);
        dest.writeInt(this.type);
        dest.writeString(this.viewUserId);
        dest.writeString(this.mediaId);
        dest.writeString(this.suitId);
        dest.writeString(this.image);
        dest.writeString(this.link);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.userType);
        dest.writeInt(this.brandAuth);
        dest.writeInt(this.serverOrder);
        dest.writeByte(isFromTaobao ? (byte) 1 : (byte) 0);
        // The nested reply is written as a Parcelable, so a chain of replies is written
        // recursively.
        dest.writeParcelable(this.replyComment, 0);
        dest.writeParcelable(this.cyzsGoods, 0);
        dest.writeParcelable(this.cyzsSuit, 0);
        dest.writeParcelable(this.cyzsOrder, 0);
        dest.writeInt(status);
        dest.writeString(orderId);
    }

    /**
     * Used by CREATOR. The collections are recreated empty because none of them travel in the
     * parcel; the reads below mirror writeToParcel one for one.
     */
    CYZSComment(Parcel in) {
        images = new ArrayList<>();
        cyzsImages = new ArrayList<>();
        imagesPaths = new ArrayList<>();
        appendImages = new ArrayList<>();
        cyzsAppendImages = new ArrayList<>();
        appendImagesPaths = new ArrayList<>();
        commentInfoList = new LinkedHashMap<>();
        commentTags = new ArrayList<>();

        this.createTime = in.readInt();
        this.username = in.readString();
        this.deviceType = in.readInt();
        this.userId = in.readString();
        this.isRead = in.readByte() != 0;
        this.hadImage = in.readByte() != 0;
        this.avatar = in.readString();
        this.comment = in.readString();
        this.homepage = in.readString();
        this.commentId = in.readInt();
        this.floor = in.readInt();
        this.type = in.readInt();
        this.viewUserId = in.readString();
        this.mediaId = in.readString();
        this.suitId = in.readString();
        this.image = in.readString();
        this.link = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.userType = in.readInt();
        this.brandAuth = in.readInt();
        this.serverOrder = in.readInt();
        this.isFromTaobao = in.readByte() != 0;
        // This class's class loader is used to resolve the nested Parcelable types.
        this.replyComment = in.readParcelable(getClass().getClassLoader());
        this.cyzsGoods = in.readParcelable(getClass().getClassLoader());
        this.cyzsSuit = in.readParcelable(getClass().getClassLoader());
        this.cyzsOrder = in.readParcelable(getClass().getClassLoader());
        this.status = in.readInt();
        this.orderId = in.readString();
    }

    /**
     * Required by Parcelable; newArray only allocates, and createFromParcel delegates to the
     * Parcel constructor.
     */
    public static Parcelable.Creator<CYZSComment> CREATOR = new Parcelable.Creator<CYZSComment>() {
        public CYZSComment createFromParcel(Parcel source) {
            return new CYZSComment(source);
        }

        public CYZSComment[] newArray(int size) {
            return new CYZSComment[size];
        }
    };



}
