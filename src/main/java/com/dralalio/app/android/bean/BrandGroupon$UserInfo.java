/*
 * Reads the object that BrandGroupon finds under "userInfo" into plain fields, returning null for
 * null input.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class BrandGroupon$UserInfo {

    public String userId;
    public String avatarLink;
    public int userType;
    public boolean isFollowed;
    public boolean isFans;

    /**
     * userId is kept as a string here, while userType is an int that defaults to 0; both flags
     * default to false when absent.
     */
    public static BrandGroupon$UserInfo parseObjectFromJSON(JSONObject json) {
        BrandGroupon$UserInfo object = null;
        if (json != null) {
            object = new BrandGroupon$UserInfo();
            object.userId = json.optString("userId");
            object.avatarLink = json.optString("avatarLink");
            object.userType = json.optInt("userType");
            object.isFollowed = json.optBoolean("isFollowed");
            object.isFans = json.optBoolean("isFans");
        }

        return object;
    }

}
