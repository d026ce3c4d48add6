package com.dralalio.app.android.bean;

import com.dralalio.app.android.widget.follow.Followable;
import com.j256.ormlite.field.DatabaseField;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The head of a fashion topic (media) detail page: the media itself, the user who recommends it,
 * its audio, the goods and suits of a goods topic and the related media shown at the bottom.
 */
public class CYZSMediaDetail {

    @DatabaseField(id = true)
    public String mediaId;
    /** The media type, one of CYZSMedia's TYPE_ values; it picks the page's adapter. */
    @DatabaseField
    public int type;
    public CYZSMedia media;
    public RecommendUser recommendUser;
    public CYZSAudio audio;
    public List<CYZSGoods> groupGoodsList = new ArrayList<>();
    public List<CYZSSuit> suitList = new ArrayList<>();
    public List<RelatedMedia> relatedMediaList = new ArrayList<>();

    /**
     * Reads the detail from the response's data object. Returns null for a null input; media is
     * null when the data has no "media" object.
     */
    public static CYZSMediaDetail parseObjectFromJSON(JSONObject data) {
        if (data == null) {
            return null;
        }
        CYZSMediaDetail detail = new CYZSMediaDetail();
        detail.media = CYZSMedia.parseObjectFromJSON(data.optJSONObject("media"));
        if (detail.media != null) {
            detail.mediaId = detail.media.mediaId;
            detail.type = detail.media.type;
        }
        detail.recommendUser = RecommendUser.parseObjectFromJSON(data.optJSONObject("recommendUser"));
        detail.audio = CYZSAudio.parseObjectFromJson(data.optJSONObject("audio"));
        detail.groupGoodsList = CYZSGoods.parseListFromJson(data.optJSONObject("goodsList"), 0);
        JSONObject suits = data.optJSONObject("suitList");
        if (suits != null) {
            for (String key : CollectionUtils.toList(suits.keys())) {
                CYZSSuit suit = CYZSSuit.parseObjectFromJSON(suits.optJSONObject(key));
                if (suit != null) {
                    detail.suitList.add(suit);
                }
            }
        }
        JSONObject related = data.optJSONObject("relatedMediaList");
        if (related != null) {
            for (String key : CollectionUtils.toList(related.keys())) {
                RelatedMedia item = RelatedMedia.parseObjectFromJSON(related.optJSONObject(key));
                if (item != null) {
                    detail.relatedMediaList.add(item);
                }
            }
        }
        return detail;
    }

    /**
     * The user who recommends the media; the follow button works on it.
     */
    public static class RecommendUser implements Followable {
        public String userId;
        public String userName;
        public String avatar;
        public String avatarLink;
        public int userType;
        public int brandAuth;
        public boolean isFollowed;
        public boolean isFans;

        /**
         * Returns null for a null input.
         */
        public static RecommendUser parseObjectFromJSON(JSONObject json) {
            if (json == null) {
                return null;
            }
            RecommendUser user = new RecommendUser();
            user.userId = json.optString("userId");
            user.userName = json.optString("username");
            user.avatar = json.optString("avatar");
            user.avatarLink = json.optString("avatarLink");
            user.userType = json.optInt("userType");
            user.brandAuth = json.optInt("brandAuth");
            user.isFollowed = json.optInt("isFollowed") == 1;
            user.isFans = json.optInt("isFans") == 1;
            return user;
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

    /**
     * A media listed under the detail; a click opens its link.
     */
    public static class RelatedMedia {
        public String mediaId;
        public String subject;
        public String image;
        public int width;
        public int height;
        public int readCount;
        public String link;

        /**
         * Returns null for a null input.
         */
        public static RelatedMedia parseObjectFromJSON(JSONObject json) {
            if (json == null) {
                return null;
            }
            RelatedMedia media = new RelatedMedia();
            media.mediaId = json.optString("mediaId");
            media.subject = json.optString("subject");
            media.image = json.optString("image");
            media.width = json.optInt("width");
            media.height = json.optInt("height");
            media.readCount = json.optInt("readCount");
            media.link = json.optString("link");
            return media;
        }
    }
}
