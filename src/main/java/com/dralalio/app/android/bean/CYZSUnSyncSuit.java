/*
 * Stores one pending suit operation (add, delete, share or avatar change) as an ORMLite table row,
 * with its details kept as JSON text in content. The static wrap helpers build that JSON. initData
 * reads an already parsed contentJson back into suitId, sharePlatforms or the avatar fields,
 * choosing by type. Nothing here parses content into contentJson, so the caller must set
 * contentJson before calling initData. getSuit loads the related suit from SuitDb on first use and
 * caches it.
 */
package com.dralalio.app.android.bean;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.app.android.db.SuitDb;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable
public class CYZSUnSyncSuit {
    public static final int ADD = 0;
    public static final int DELETE = 1;
    public static final int SHARE = 2;
    public static final int CHANGE_AVARTAR = 3;


    public static final String USER_ID_PARAM = "userId";
    public static final String SUIT_ID_PARAM = "suitId";

    public static final String CONTENT_PARAM = "content";

    /**
     * Filled by generateId from userId and suitId, so any two operations on the same user and suit
     * pair get the same id.
     */
    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String userId;
    @DatabaseField
    public String suitId;
    @DatabaseField
    public int type;
    @DatabaseField
    public String content;

    /**
     * Not a database field; it holds the result of getSuit.
     */
    private CYZSSuit suit;


    //for chang avatar
    public String avatarUrl;
    public String avatarBgUrl;
    //for share
    public String sharePlatforms;

    /**
     * Not a database field and never assigned in this class; initData only reads it.
     */
    public JSONObject contentJson;

    public CYZSUnSyncSuit() {

    }

    public CYZSUnSyncSuit(String userId, String suitId, int type, String content) {
        this.userId = userId;
        this.suitId = suitId;
        this.type = type;
        this.content = content;
        generateId();
    }

    /**
     * suitId stays null here, so generateId writes userId followed by the text "null", e.g. "u1"
     * gives "u1null".
     */
    public CYZSUnSyncSuit(String userId, int type, String content) {
        this.userId = userId;
        this.type = type;
        this.content = content;
        generateId();
    }

    public CYZSSuit getSuit() {
        // The lookup runs only while the cached value is null, so if SuitDb returns null it is
        // retried on every call.
        if (null == suit) suit = SuitDb.getSuit(suitId, 1);
        return suit;
    }

    public void generateId() {
        // Plain string concatenation, e.g. userId "u1" and suitId "s9" give "u1s9". It is not
        // re-run when initData later changes suitId.
        this.id = this.userId + this.suitId;
    }

    public void initData() {
        if (null != contentJson) {
            switch (type) {
                case ADD:
                case DELETE:
                case SHARE:
                    // A missing key gives null rather than an empty string. A type outside the
                    // four constants leaves every field unchanged.
                    this.suitId = contentJson.optString(SUIT_ID_PARAM, null);
                    this.sharePlatforms = contentJson.optString("sharePlatforms", null);
                    break;
                case CHANGE_AVARTAR:
                    this.avatarUrl = contentJson.optString("avatarUrl", null);
                    this.avatarBgUrl = contentJson.optString("avatarBgUrl", null);
                    break;

            }
        }
    }


    /**
     * 获得平台的数组
     */
    public ArrayList<Integer> getSharePlatForms() {
        ArrayList<Integer> platformArr = new ArrayList<Integer>();
        // Each comma-separated part goes through Integer.parseInt, so "1,3" gives [1, 3], while a
        // blank or non-numeric part throws NumberFormatException.
        if (!TextUtils.isEmpty(sharePlatforms)) {
            String[] platforms = sharePlatforms.split(",");
            for (String sp : platforms) {
                platformArr.add(Integer.parseInt(sp));
            }
        }
        return platformArr;
    }

    /**
     * Null or empty arguments and an empty list are left out of the object. The list is joined
     * with commas so that getSharePlatForms can split it back apart.
     */
    public static JSONObject wrapToJSON(String suitId, String userId, ArrayList<Integer> platFormArray) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(suitId)) jsonObject.put(SUIT_ID_PARAM, suitId);
            if (!TextUtils.isEmpty(userId)) jsonObject.put(USER_ID_PARAM, userId);
            if (null != platFormArray && platFormArray.size() > 0)
                jsonObject.put("sharePlatforms", StringUtils.joinList(platFormArray, ","));

        } catch (JSONException e) {
            // The exception is swallowed, and whatever keys were already put are still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject wrapToJSONForAvatar(String avatarUrl, String avatarBgUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(avatarUrl)) jsonObject.put("avatarUrl", avatarUrl);
            if (!TextUtils.isEmpty(avatarBgUrl)) jsonObject.put("avatarBgUrl", avatarBgUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public boolean equals(Object object) {
        boolean isEqual = false;
        if (object instanceof CYZSUnSyncSuit) {
            CYZSUnSyncSuit other = (CYZSUnSyncSuit) object;
            // Type is ignored. A null suitId or userId only equals another null.
            if (TextUtils.equals(other.suitId, this.suitId) && TextUtils.equals(other.userId, this.userId)) {
                isEqual = true;
            }
        }
        return isEqual;
    }

    @Override
    public String toString() {
        return "CYZSUnSyncSuit{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", suitId='" + suitId + '\'' +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", avatarBgUrl='" + avatarBgUrl + '\'' +
                ", sharePlatforms='" + sharePlatforms + '\'' +
                '}';
    }
}
