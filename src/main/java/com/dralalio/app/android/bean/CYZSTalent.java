/*
 * Maps talent JSON objects onto CYZSTalent rows, one at a time with parseToObject or as a list
 * with parseToList, which calls parseToObject on each value of a keyed object.
 */
package com.dralalio.app.android.bean;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A forum talent (expert badge): title, description, icon and badge image with its size. Kept
 * in the local database, keyed by talentId.
 */
@DatabaseTable
public class CYZSTalent {

    /**
     * id = true makes talentId the table's primary key, so talents sharing an id map to the same
     * row.
     */
    @DatabaseField(id = true)
    @SerializedName("talentId")
    public String talentId;
    @DatabaseField
    @SerializedName("title")
    public String title;
    @DatabaseField
    @SerializedName("description")
    public String description;
    @DatabaseField
    @SerializedName("icon")
    public String icon;
    @DatabaseField
    @SerializedName("image")
    public String image;
    @DatabaseField
    @SerializedName("width")
    public int width;
    @DatabaseField
    @SerializedName("height")
    public int height;

    /**
     * Returns null for a null input.
     */
    public static CYZSTalent parseToObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        CYZSTalent talent = new CYZSTalent();
        talent.talentId = json.optString("talentId");
        talent.title = json.optString("title");
        talent.description = json.optString("description");
        talent.icon = json.optString("icon");
        talent.image = json.optString("image");
        // Missing sizes read as 0 through optInt.
        talent.width = json.optInt("width");
        talent.height = json.optInt("height");
        return talent;
    }

    /**
     * Parses an object of talents keyed by position. Never returns null.
     */
    public static List<CYZSTalent> parseToList(JSONObject json) {
        List<CYZSTalent> talents = new ArrayList<>();
        if (json != null) {
            // Values that are not objects give null from optJSONObject, so parseToObject returns
            // null and the entry is skipped.
            for (String key : CollectionUtils.toList(json.keys())) {
                CYZSTalent talent = parseToObject(json.optJSONObject(key));
                if (talent != null) {
                    talents.add(talent);
                }
            }
        }
        return talents;
    }
}
