/*
 * Persists a shopkeeper broadcast post with ORMLite and builds it from server JSON.
 * parseListFromJson turns an object keyed by index into a list and stamps each item with
 * serverOrder, computed from the key and the page, so stored rows can be sorted back into server
 * order. The nested Content type holds one typed block of the post body. coupons, contentList and
 * avatarLink carry no @DatabaseField, so they exist only on freshly parsed objects.
 */
package com.dralalio.app.android.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable
public class ShopkeeperBroadcast {

    /**
     * Each constant is a field name and therefore, under ORMLite's default naming, the matching
     * column name for queries and updates.
     */
    public static final String SORT_PARAM = "serverOrder";

    public static final String SOCIAL_SHOW_TYPE = "socialShowType";
    public static final String IS_FOLLOW = "isFollowed";
    public static final String USER_ID = "userId";
    public static final String ID_PARAM = "broadcastId";
    public static final String COMMENT_COUNT = "commentCount";

    /**
     * These codes pick which Content member is filled from the "value" key.
     */
    public static final int TYPE_STRING = 1;
    public static final int TYPE_SUIT = 2;
    public static final int TYPE_GOODS = 3;
    public static final int TYPE_IMAGE = 4;
    public static final int TYPE_VOTE = 5;

    @DatabaseField
    public String avatar;
    public String avatarLink;
    @DatabaseField
    public String brief;
    /**
     * broadcastId is the table's id column and the only field equals compares.
     */
    @DatabaseField(id = true)
    public String broadcastId;
    @DatabaseField
    public int brandAuth;
    @DatabaseField
    public String categoryName;
    @DatabaseField
    public String categoryId;
    @DatabaseField
    public int commentCount;
    @DatabaseField
    public String contentValue;
    @DatabaseField
    public String image;
    @DatabaseField
    public int height;
    @DatabaseField
    public int width;
    @DatabaseField
    public boolean isFollowed;
    @DatabaseField
    public boolean isFans;
    @DatabaseField
    public String link;
    @DatabaseField
    public int publishTime;
    @DatabaseField
    public int readCount;
    @DatabaseField
    public String shareLink;
    @DatabaseField
    public int socialShowType;
    @DatabaseField
    public String title;
    @DatabaseField
    public int userType;
    @DatabaseField
    public String userId;
    @DatabaseField
    public String username;

    /**
     * Not present in the JSON; only parseListFromJson sets it, so a broadcast parsed on its own
     * keeps 0.
     */
    @DatabaseField
    public int serverOrder;

    /**
     * Neither list is a database column. Both start non-null so that the parser can addAll into
     * them and readers never see null.
     */
    public ArrayList<Coupon> coupons = new ArrayList<Coupon>();
    public ArrayList<Content> contentList = new ArrayList<Content>();

    /**
     * A single block of post content: type decides which one of value, suit, goods, image or vote
     * gets set, and the others stay null.
     */
    public static class Content {

        public int type;
        public String value;
        public CYZSSuit suit;
        public CYZSGoods goods;
        public CYZSImage image;
        public CYZSVote vote;

        public static Content parseObjectFromJSON(final JSONObject jsonObject) {

            if (jsonObject == null) {
                return null;
            }

            Content content = new Content();

            content.type = jsonObject.optInt("type");
            // An unknown type leaves every payload null, yet the Content is still returned and
            // kept in the list.
            switch (content.type) {
                case TYPE_STRING:
                    content.value = jsonObject.optString("value");
                    break;
                case TYPE_GOODS:
                    content.goods = CYZSGoods.parseObjectFromJSON(jsonObject
                            .optJSONObject("value"));
                    break;
                case TYPE_IMAGE:
                    content.image = CYZSImage
                            .parseObjectFromJSON(jsonObject.optJSONObject("value"));
                    break;
                case TYPE_SUIT:
                    content.suit = CYZSSuit.parseObjectFromJSON(jsonObject.optJSONObject("value"));
                    break;
                case TYPE_VOTE:
                    content.vote = CYZSVote.parseObjectFromJSON(jsonObject.optJSONObject("value"));
                    break;
            }

            return content;

        }

        /**
         * Returns null for null input, unlike the outer parseListFromJson, which returns an empty
         * list.
         */
        public static ArrayList<Content> parseListFromJSON(final JSONObject jsonObject) {

            if (jsonObject == null) {
                return null;
            }

            ArrayList<Content> list = new ArrayList<Content>();
            List<String> keys = CollectionUtils.toList(jsonObject.keys());
            for (String key : keys) {
                JSONObject o = jsonObject.optJSONObject(key);
                Content content = parseObjectFromJSON(o);
                if (content != null) {
                    list.add(content);
                }
            }

            return list;

        }

    }

    public static ShopkeeperBroadcast parseObjectFromJSON(final JSONObject jsonObject) {

        if (jsonObject == null) {
            return null;
        }

        ShopkeeperBroadcast broadcast = new ShopkeeperBroadcast();

        broadcast.broadcastId = jsonObject.optString("broadcastId");
        broadcast.userId = jsonObject.optString("userId");
        broadcast.avatarLink = jsonObject.optString("avatarLink");
        broadcast.userType = jsonObject.optInt("userType");
        broadcast.username = jsonObject.optString("username");
        broadcast.avatar = jsonObject.optString("avatar");
        broadcast.socialShowType = jsonObject.optInt("socialShowType");
        broadcast.isFollowed = jsonObject.optBoolean("isFollowed");
        broadcast.isFans = jsonObject.optBoolean("isFans");
        broadcast.publishTime = jsonObject.optInt("publishTime");
        broadcast.commentCount = jsonObject.optInt("commentCount");
        broadcast.readCount = jsonObject.optInt("readCount");
        broadcast.brandAuth = jsonObject.optInt("brandAuth");
        broadcast.title = jsonObject.optString("title");
        broadcast.brief = jsonObject.optString("brief");
        broadcast.categoryName = jsonObject.optString("categoryName");
        // Without a banner object, image stays null and width and height stay 0.
        JSONObject banner = jsonObject.optJSONObject("banner");
        if (banner != null) {
            broadcast.image = banner.optString("image");
            broadcast.width = banner.optInt("width");
            broadcast.height = banner.optInt("height");
        }
        broadcast.shareLink = jsonObject.optString("shareLink");
        broadcast.link = jsonObject.optString("link");
        broadcast.categoryId = jsonObject.optString("categoryId");

        // Only a key holding an object triggers parsing. Otherwise the list stays empty.
        if (jsonObject.optJSONObject("coupons") != null) {
            broadcast.coupons
                    .addAll(Coupon.parseListFromJson(jsonObject.optJSONObject("coupons")));
        }

        // This guard also keeps a null list away from addAll, as it does for coupons.
        if (jsonObject.optJSONObject("content") != null) {
            broadcast.contentList.addAll(Content.parseListFromJSON(jsonObject.optJSONObject("content")));
        }

        return broadcast;

    }

    /**
     * page is zero-based and pages are assumed to hold 20 items; a null object gives an empty
     * list.
     */
    public static ArrayList<ShopkeeperBroadcast> parseListFromJson(final JSONObject jsonObject, int page) {

        ArrayList<ShopkeeperBroadcast> list = new ArrayList<ShopkeeperBroadcast>();

        if (jsonObject == null) {
            return list;
        }

        List<String> keys = CollectionUtils.toList(jsonObject.keys());
        for (String key : keys) {
            ShopkeeperBroadcast coupon = parseObjectFromJSON(jsonObject.optJSONObject(key));
            if (coupon != null) {
                // Keys must be decimal integers, and a non-numeric key throws
                // NumberFormatException out of this method. For example, key "3" on page 2 gives 3
                // + 2 * 20 = 43, and key "0" on page 0 gives 0.
                coupon.serverOrder = Integer.parseInt(key) + (page * 20);
                list.add(coupon);
            }
        }

        return list;
    }

    /**
     * Calls equals on this object's broadcastId, so the receiver needs a non-null id; optString
     * guarantees that for parsed objects, since it yields "".
     */
    @Override
    public boolean equals(Object o) {

        boolean result = false;
        if (o instanceof ShopkeeperBroadcast) {
            ShopkeeperBroadcast another = (ShopkeeperBroadcast) o;
            result = broadcastId.equals(another.broadcastId);
        }

        return result;

    }

}
