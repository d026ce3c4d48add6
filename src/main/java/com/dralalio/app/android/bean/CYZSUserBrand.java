/*
 * Builds profile cards from JSON. parseToObject copies each field with the opt getters, so a
 * missing key becomes an empty string or 0. parseToList walks every key of a container object
 * whose values are the individual profiles.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CYZSUserBrand {

    public String userId;

    public String avatarLink;

    public int userType;

    public String username;

    public String avatar;

    public String image;
    public int width;

    public int height;

    public String description;

    public String newGoodsTip;

    public String fansTip;

    /**
     * A null object gives null; every other object gives a card, even when all its keys are
     * missing.
     */
    public static CYZSUserBrand parseToObject(JSONObject jo) {
        if (jo == null) {
            return null;
        }
        CYZSUserBrand b = new CYZSUserBrand();
        b.userId = jo.optString("userId");
        b.avatarLink = jo.optString("avatarLink");
        b.userType = jo.optInt("userType");
        b.username = jo.optString("username");
        b.avatar = jo.optString("avatar");
        b.image = jo.optString("image");
        b.width = jo.optInt("width");
        b.height = jo.optInt("height");
        b.description = jo.optString("description");
        b.newGoodsTip = jo.optString("newGoodsTip");
        b.fansTip = jo.optString("fansTip");
        return b;
    }

    /**
     * Never returns null. A value that is not an object becomes null through optJSONObject and is
     * skipped. The order follows json.keys().
     */
    public static List<CYZSUserBrand> parseToList(JSONObject json) {
        List<CYZSUserBrand> bs = new ArrayList<CYZSUserBrand>();
        if (json != null) {
            List<String> tags = CollectionUtils.toList(json.keys());
            for (String key : tags) {
                CYZSUserBrand b = parseToObject(json.optJSONObject(key));
                if (b != null) {
                    bs.add(b);
                }
            }
        }
        return bs;
    }

}
