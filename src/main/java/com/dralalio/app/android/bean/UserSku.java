/*
 * Parses a per-user block of order items from JSON, including profile, promotion and link fields,
 * and hands the item list to OrderSKU.parseListFromJSON. parseListFromJSON applies
 * parseObjectFromJSON to each value of a JSON object. coupons, totalPrice, topTip, discountTip and
 * showBottomTip are not set by either parser and stay at their defaults.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户商品
 */
public class UserSku {

    public String username;
    public String avatar;
    public String userId;
    public String avatarLink;
    public int userType;
    public int brandAuth;
    public String promotionId;
    public String promotionName;
    public String message;
    public String originalMessage;
    public String icon;
    public String link;
    public int linkType;
    public int originalLinkType;
    public String linkName;
    public String originalLinkName;
    public String  topTip;
    public String discountTip;
    /** 是否是订单确认页底部需要显示头部文案 */
    public boolean showBottomTip;

    public List<OrderSKU> SkuList;
    public List<Coupon> coupons;
    /* 单个用户sku的总价*/
    public double totalPrice;
    public String typeName;

    public static UserSku parseObjectFromJSON(JSONObject data) {
        if (data == null) {
            return null;
        }

        UserSku result = new UserSku();

        result.username = data.optString("username");
        result.avatar = data.optString("avatar");
        result.userId = data.optString("userId");
        result.avatarLink = data.optString("avatarLink");
        result.userType = data.optInt("userType");
        result.brandAuth = data.optInt("brandAuth");
        result.promotionId = data.optString("promotionId");
        result.promotionName = data.optString("promotionName");
        result.typeName = data.optString("typeName");
        result.message = data.optString("message");
        // The original* fields snapshot the parsed message, linkType and linkName, so the working
        // copies can change while the first values stay available.
        result.originalMessage = result.message;
        result.icon = data.optString("icon");
        result.link = data.optString("link");

        result.linkType = data.optInt("linkType");
        result.originalLinkType = result.linkType;
        result.linkName = data.optString("linkName");
        result.originalLinkName = result.linkName;
        // Hands the goodsList object to OrderSKU together with this block's userId and
        // promotionId, so those ids must be read before this line.
        result.SkuList = OrderSKU.parseListFromJSON(data.optJSONObject("goodsList"),result.userId, result.promotionId);
        return result;
    }

    /**
     * Dereferences SkuList directly, so SkuList must be non-null when this is called; returns true
     * when it holds no items.
     */
    public boolean isEmpty() {
        return SkuList.isEmpty() ;
    }

    public static List<UserSku> parseListFromJSON(JSONObject dataArray) {
        // Null input gives null, while an object with no parsable values gives an empty list.
        if (dataArray == null) {
            return null;
        }
        List<UserSku> userSkuList;

        UserSku sku;

        List<String> dataKeys = CollectionUtils.toList(dataArray.keys());

        userSkuList = new ArrayList<UserSku>();
        for (String k : dataKeys) {
            sku = parseObjectFromJSON(dataArray.optJSONObject(k));
            if (sku != null) {
                userSkuList.add(sku);
            }
        }
        return userSkuList;
    }
}
