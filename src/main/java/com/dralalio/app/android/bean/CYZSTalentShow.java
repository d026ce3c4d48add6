/*
 * Turns a JSON object whose keys are numeric image ids into a list of ORMLite-stored records, each
 * tagged with the caller's category and sorted by ascending image id. Each record's database id is
 * the MD5 of its toString text, which holds category, image id and image URL. equals and hashCode
 * hash that same text, so identity follows those three fields.
 */
package com.dralalio.app.android.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.Md5Utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable
public class CYZSTalentShow {

    public static final String TALENT_FAVOR_HOT = "fashionPopular";
    public static final String TALENT_SHOPKEEPER = "fashionHost";
    public static final String TALENT_RECOMMNED = "dailyRecommendTalent";

    public static final String TALENT_STYLE_RIHAN = "eastAsian";
    public static final String TALENT_STYLE_OUMEI = "western";
    public static final String TALENT_STYLE_SWEET = "sweet";
    public static final String TALENT_STYLE_QINGSHU = "softly";
    public static final String TALENT_STYLE_FUGU = "ancient";

    @DatabaseField
    public String categoryName;

    @DatabaseField
    public int imgId;

    @DatabaseField
    public String imgUrl;

    @DatabaseField(id = true)
    public String id;

    /**
     * Returns an empty list for null input. A JSONException skips the sort and returns only the
     * items built so far. Because the finally block returns, any other exception thrown in the
     * loop is discarded as well.
     */
    public static LinkedList<CYZSTalentShow> parseToObject(JSONObject json, String category) {
        LinkedList<CYZSTalentShow> result = new LinkedList<CYZSTalentShow>();
        try {
            if (json != null) {
                try {
                    for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                        CYZSTalentShow item = new CYZSTalentShow();
                        item.categoryName = category;
                        String key = it.next();
                        // Keys must be integer text; for example, key "12" gives imgId 12.
                        item.imgId = Integer.parseInt(key);
                        // The key comes from keys(), so get finds it, but its value must be a JSON
                        // object for this cast to succeed.
                        item.imgUrl = ((JSONObject) json.get(key)).optString("image");
                        // Must run after all three fields are set, because the id is derived from
                        // toString.
                        item.generateId();

                        result.add(item);
                    }
                    Collections.sort(result, new Comparator<CYZSTalentShow>() {
                        @Override
                        public int compare(CYZSTalentShow lhs, CYZSTalentShow rhs) {
                            // Orders by image id, so keys "3", "1", "2" come out as 1, 2, 3.
                            return lhs.imgId - rhs.imgId;
                        }
                    });
                } catch (JSONException e) {
                    LogUtil.error("CYZSTalentShow parseToObject error", e);
                }
            }
        } finally {
            return result;
        }
    }

    private void generateId() {
        id = Md5Utils.md5Hex(this.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Compares hashes of toString text rather than fields. Any object whose toString text
        // matches counts as equal, and id itself is not part of that text.
        return Md5Utils.md5Hex(this.toString()).equals(Md5Utils.md5Hex(o.toString()));
    }

    @Override
    public int hashCode() {
        // Uses the same hash as equals, so equal objects get equal hash codes.
        return Md5Utils.md5Hex(this.toString()).hashCode();
    }

    @Override
    public String toString() {
        return "CYZSTalentShow{" +
                "categoryName='" + categoryName + '\'' +
                ", imgId=" + imgId +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }


}
