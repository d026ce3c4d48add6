/*
 * Turns a reminder notice from server JSON into an object that is stored through ORMLite,
 * displayed, and passed between Android components as a Parcelable. parseToObject (or parseToList,
 * which calls it per key) reads the top-level fields, keeps the raw "param" object as a string,
 * and picks contentType from whichever key param holds. Only fields marked @DatabaseField are
 * persisted, so after loading from the database parseJSONParam must be called to rebuild link,
 * pic, webUrl, suit, tag, mediaId and suitId from the stored param. Equality and hash depend only
 * on noticeId.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 提醒消息的model对象
 */
@DatabaseTable
public class CYZSNotice implements Parcelable {

    /**
     * 已读
     */
    public static final int TYPE_READED = 0;

    /**
     * 未读
     */
    public static final int TYPE_UNREAD = 1;

    /**
     * Values from TYPE_DEFAULT to TYPE_TAG are for contentType, not isread, even though 0 and 1
     * repeat the read-state constants.
     */
    public static final int TYPE_DEFAULT = 0;

    public static final int TYPE_LINK = 1;

    public static final int TYPE_PFEED = 2;

    public static final int TYPE_MEDIA = 3;

    public static final int TYPE_SUIT = 4;

    /**
     * Stays -1 when param has none of the keys link, pfeedId, tag, mediaId or acme1, or when
     * parsing fails before a branch runs.
     */
    @DatabaseField
    public int contentType = -1;

    public static final int TYPE_TAG = 5;

    /**
     * Each of these strings equals the name of a field in this class.
     */
    public static final String OWNER_USER_ID_PARAM = "ownerUserId";

    public static final String NOTICE_ID_PARAM = "noticeId";

    public static final String IS_READ_PARAM = "isread";

    public static final String CREATED_PARAM = "created";

    public static final String CREATE_LINK_PARAM = "link";

    /**
     * Database primary key; parseToList overwrites it with the map key of each entry.
     */
    @DatabaseField(id = true)
    public String noticeId;

    /**
     * Filled from AppContext.userId at parse time, not from the JSON.
     */
    @DatabaseField
    public String ownerUserId;

    @DatabaseField
    public String noticeUserId;

    @DatabaseField
    public String userNickname;

    @DatabaseField
    public String userAvatar;

    @DatabaseField
    public int userType;

    @DatabaseField
    public int brandAuth;

    @DatabaseField
    public int created;

    @DatabaseField
    public int type;

    @DatabaseField
    public String title;

    @DatabaseField
    public String content;

    @DatabaseField
    public String param;

    /**
     * Holds TYPE_READED (0) or TYPE_UNREAD (1), the inverse of the JSON boolean "isRead".
     */
    @DatabaseField
    public int isread;

    @DatabaseField
    public boolean isTalent;

    public String link;

    public String pic;

    public String webUrl;

    public CYZSSuit suit;

    public String tag;

    public String mediaId;

    public String suitId;

    public String voice;


    public CYZSNotice() {

    }

    /**
     * 作为JSON的形式  存入参数
     *
     * @return
     */
    public static CYZSNotice parseToObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        final CYZSNotice notice = new CYZSNotice();
        try {
            notice.ownerUserId = AppContext.userId;
            notice.noticeUserId = jsonObject.optString("userId");
            notice.noticeId = jsonObject.optString("noticeId");
            notice.userNickname = jsonObject.optString("userNickname");
            notice.userAvatar = jsonObject.optString("userAvatar");
            notice.userType = jsonObject.optInt("userType");
            notice.created = jsonObject.optInt("created");
            notice.type = jsonObject.optInt("type");
            notice.content = jsonObject.optString("content");
            // isRead true gives 0 (TYPE_READED); false or missing gives 1 (TYPE_UNREAD).
            notice.isread = jsonObject.optBoolean("isRead") ? 0 : 1;
            notice.isTalent = false;
            // The has() check keeps the false default when the key is absent; optBoolean would
            // also return false there.
            if (jsonObject.has("isTalent")) {
                notice.isTalent = jsonObject.optBoolean("isTalent");
            }
            notice.brandAuth = jsonObject.optInt("brandAuth");

            //接口返回 代表数据库的param
            //数据库有关的操作  需要使用此param
            final JSONObject paramJsonObject = jsonObject.getJSONObject("param");
            notice.param = paramJsonObject.toString();
            notice.webUrl = parseToWebUrl(paramJsonObject);
            // Branch order sets priority: a param holding both link and pfeedId is treated as
            // TYPE_LINK. The same order is repeated in parseJSONParam, so the two must change
            // together.
            if (paramJsonObject.has("link")) {
                notice.contentType = TYPE_LINK;
                notice.link = paramJsonObject.optString("link");
                notice.pic = paramJsonObject.optString("pic");
            } else if (paramJsonObject.has("pfeedId")) {
                notice.contentType = TYPE_PFEED;
                notice.suit = parseToSuit(paramJsonObject);
            } else if (paramJsonObject.has("tag")) {
                notice.contentType = TYPE_TAG;
                notice.tag = paramJsonObject.optString("tag");
            } else if (paramJsonObject.has("mediaId")) {
                // mediaId with suitId is TYPE_SUIT; mediaId alone is TYPE_MEDIA. mediaId is stored
                // in both cases.
                if (paramJsonObject.has("suitId")) {
                    notice.contentType = TYPE_SUIT;
                    notice.suitId = paramJsonObject.optString("suitId");
                } else {
                    notice.contentType = TYPE_MEDIA;
                }
                notice.mediaId = paramJsonObject.optString("mediaId");
            } else if (paramJsonObject.has("acme1")) {
                notice.contentType = TYPE_DEFAULT;
            }
        } catch (JSONException e) {
            LogUtil.error("pase CYZSNotice json exception", e);
        }
        return notice;
    }

    /**
     * Maps param keys onto CYZSSuit under different names: pfeedId becomes suitId, pic becomes
     * image, userNickname becomes username, subSourceType becomes sourceSubType.
     */
    public static CYZSSuit parseToSuit(JSONObject object) {
        if (object == null) {
            return null;
        }
        final CYZSSuit suit = new CYZSSuit();
        suit.userId = object.optString("userId");
        suit.username = object.optString("userNickname");
        suit.suitId = object.optString("pfeedId");
        suit.image = object.optString("pic");
        suit.content = object.optString("content");
        suit.ydCustom = object.optString("ydCustom");
        suit.sourceType = object.optInt("sourceType");
        suit.sourceSubType = object.optString("subSourceType");

        return suit;
    }

    /**
     * 解析 link 信息
     *
     * @param jsonObject
     * @return
     */
    public static CYZSNotice parseToRemindMessage(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        final CYZSNotice notice = new CYZSNotice();
        notice.title = jsonObject.optString("title");
        notice.content = jsonObject.optString("content");
        notice.link = jsonObject.optString("link");
        notice.contentType = TYPE_LINK;

        return notice;
    }

    /**
     * 从param中的acme1解析出web地址
     *
     * @param jsonObject
     * @return
     */
    public static String parseToWebUrl(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        // optString returns an empty string, not null, when "acme1" is absent, so webUrl is null
        // only for a null argument.
        return jsonObject.optString("acme1");
    }

    /**
     * 解析param中的内容
     */
    public void parseJSONParam() {
        if (TextUtils.isEmpty(param)) {
            return;
        }
        try {
            final JSONObject paramJsonObject = new JSONObject(param);

            webUrl = parseToWebUrl(paramJsonObject);
            if (paramJsonObject.has("link")) {
                contentType = TYPE_LINK;
                link = paramJsonObject.optString("link");
                pic = paramJsonObject.optString("pic");
            } else if (paramJsonObject.has("pfeedId")) {
                contentType = TYPE_PFEED;
                suit = parseToSuit(paramJsonObject);
            } else if (paramJsonObject.has("tag")) {
                contentType = TYPE_TAG;
                tag = paramJsonObject.optString("tag");
            } else if (paramJsonObject.has("mediaId")) {
                if (paramJsonObject.has("suitId")) {
                    contentType = TYPE_SUIT;
                    suitId = paramJsonObject.optString("suitId");
                } else {
                    contentType = TYPE_MEDIA;
                }
                mediaId = paramJsonObject.optString("mediaId");
            } else if (paramJsonObject.has("acme1")) {
                contentType = TYPE_DEFAULT;
            }
        } catch (JSONException e) {
            LogUtil.error("DbNotificationHandler parseToObject notifyNews:", e);
        }
    }

    /**
     * 解析出list数据
     *
     * @param jsonObject
     * @return
     */
    public static List<CYZSNotice> parseToList(JSONObject jsonObject) {
        final List<CYZSNotice> list = new ArrayList<>();
        if (jsonObject != null) {
            final Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                final String key = iterator.next();
                final JSONObject valueObject = jsonObject.optJSONObject(key);
                final CYZSNotice notice = parseToObject(valueObject);
                notice.noticeId = key;
                list.add(notice);
            }
        }
        return list;
    }


    /**
     * Identity is noticeId alone, so two notices with the same id but different content are equal;
     * two null ids are also equal, matching hashCode's 0.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof CYZSNotice)) {
            return false;
        }
        final CYZSNotice notice = (CYZSNotice) o;
        return TextUtils.equals(this.noticeId, notice.noticeId);
    }

    @Override
    public int hashCode() {
        return noticeId == null ? 0 : noticeId.hashCode();
    }

    @Override
    public String toString() {
        return "CYZSNotice{" +
                "noticeId='" + noticeId + '\'' +
                ", ownerUserId='" + ownerUserId + '\'' +
                ", noticeUserId='" + noticeUserId + '\'' +
                ", userNickname='" + userNickname + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", created=" + created +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", contentType='" + contentType + '\'' +
                ", param='" + param + '\'' +
                ", isread=" + isread +
                ", isTalent=" + isTalent +
                '}';
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or reordering a field in one without
     * the other shifts every later value.
     */
    CYZSNotice(Parcel in) {
        noticeId = in.readString();
        ownerUserId = in.readString();
        noticeUserId = in.readString();
        userNickname = in.readString();
        userAvatar = in.readString();
        userType = in.readInt();
        brandAuth = in.readInt();
        created = in.readInt();
        type = in.readInt();
        title = in.readString();
        content = in.readString();
        param = in.readString();
        isread = in.readInt();
        // isTalent travels as a single byte, 1 for true and 0 for false.
        isTalent = in.readByte() != 0x00;
        link = in.readString();
        pic = in.readString();
        webUrl = in.readString();
        // Uses this class's loader to rebuild the nested CYZSSuit; a null suit written by
        // writeParcelable reads back as null.
        suit = in.readParcelable(getClass().getClassLoader());
        tag = in.readString();
        mediaId = in.readString();
        suitId = in.readString();
        contentType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(noticeId);
        dest.writeString(ownerUserId);
        dest.writeString(noticeUserId);
        dest.writeString(userNickname);
        dest.writeString(userAvatar);
        dest.writeInt(userType);
        dest.writeInt(brandAuth);
        dest.writeInt(created);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(param);
        dest.writeInt(isread);
        dest.writeByte((byte) (isTalent ? 0x01 : 0x00));
        dest.writeString(link);
        dest.writeString(pic);
        dest.writeString(webUrl);
        dest.writeParcelable(suit, 0);
        dest.writeString(tag);
        dest.writeString(mediaId);
        dest.writeString(suitId);
        dest.writeInt(contentType);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild notices from a Parcel.
     */
    public static Parcelable.Creator<CYZSNotice> CREATOR = new Parcelable.Creator<CYZSNotice>() {
        @Override
        public CYZSNotice createFromParcel(Parcel in) {
            return new CYZSNotice(in);
        }

        @Override
        public CYZSNotice[] newArray(int size) {
            return new CYZSNotice[size];
        }
    };
}
