/*
 * Recommendation category bean that is read from JSON, passed between Android components as a
 * Parcelable, and compared through a hash of its toString text. parseListFromJson expects the
 * categories under a "list" object, and getOrderedCategoryList sorts them by id. writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.dralalio.app.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dralalio.common.util.Md5Utils;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CYZSRecommendsCategory implements Parcelable {
    public int categoryId;
    public int date;
    public String name;
    public String description;
    public String image;

    public static CYZSRecommendsCategory parseObjectFromJSON(JSONObject objectJson) {
        CYZSRecommendsCategory cat = null;
        if (objectJson == null) {
            return cat;
        }
        cat = new CYZSRecommendsCategory();
        // categoryId, date and description are assigned only when their keys exist, so absent ones
        // keep 0 or null. image and name always get a value, which is empty when missing.
        if (objectJson.has("categoryId")) {
            cat.categoryId = objectJson.optInt("categoryId");
        }
        if (objectJson.has("date")) {
            cat.date = objectJson.optInt("date");
        }
        if (objectJson.has("description")) {
            cat.description = objectJson.optString("description");
        }
        cat.image = objectJson.optString("image");
        cat.name = objectJson.optString("name");
        return cat;
    }


    public static ArrayList<CYZSRecommendsCategory> parseListFromJson(JSONObject jsonObj) {
        ArrayList<CYZSRecommendsCategory> categories = new ArrayList<CYZSRecommendsCategory>();
        // Input without a "list" key, or whose "list" is not an object, gives an empty list, never
        // null.
        if (jsonObj != null && jsonObj.has("list")) {
            JSONObject catListObj = jsonObj.optJSONObject("list");
            if (catListObj != null) {
                Iterator<String> keySet = catListObj.keys();
                List<String> keys = CollectionUtils.toList(keySet);
                for (String key : keys) {
                    JSONObject objectJson = catListObj.optJSONObject(key);
                    CYZSRecommendsCategory cat = parseObjectFromJSON(objectJson);
                    if (cat!=null) {
                        categories.add(cat);
                    }
                }
            }
        }
        return categories;
    }

    /**
     * Sorts the given list in place by ascending categoryId and returns that same list, so callers
     * see their argument reordered. Null input returns null.
     */
    public static ArrayList<CYZSRecommendsCategory> getOrderedCategoryList(ArrayList<CYZSRecommendsCategory> categories) {
        ArrayList<CYZSRecommendsCategory> orderCategories = new ArrayList<>();
        if (categories != null) {
            Collections.sort(categories, new Comparator<CYZSRecommendsCategory>() {
                @Override
                public int compare(CYZSRecommendsCategory lhs, CYZSRecommendsCategory rhs) {
                    // Example: ids 7 and 3 give 4, so 3 sorts first.
                    return lhs.categoryId - rhs.categoryId;
                }
            });
        }

        return categories;
    }

    @Override
    public boolean equals(Object o){
        // Equality rests on toString, which covers categoryId, date, name and description but not
        // image, so two categories that differ only in image are equal. hashCode uses the same
        // text, so the two stay consistent.
        return o != null && (o instanceof CYZSRecommendsCategory) && Md5Utils.md5Hex(this.toString()).equals(Md5Utils.md5Hex(o.toString()));
    }

    @Override
    public int hashCode() {
        return Md5Utils.md5Hex(this.toString()).hashCode();
    }

    public static final Parcelable.Creator<CYZSRecommendsCategory> CREATOR = new Parcelable.Creator<CYZSRecommendsCategory>() {

        @Override
        public CYZSRecommendsCategory createFromParcel(Parcel source) {
            CYZSRecommendsCategory data = new CYZSRecommendsCategory();
            // Reads the ints and then the strings in exactly the order writeToParcel writes them.
            // Changing one side alone would shift every later field.
            data.categoryId = source.readInt();
            data.date = source.readInt();
            data.name = source.readString();
            data.description = source.readString();
            data.image = source.readString();
            return data;
        }

        @Override
        public CYZSRecommendsCategory[] newArray(int size) {
            return new CYZSRecommendsCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeInt(date);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(image);
    }

    @Override
    public String toString() {
        // This text is also the key for equals and hashCode, so editing it changes equality.
        return "CYZSRecommendsCategory{" +
                "categoryId=" + categoryId +
                ", date=" + date +
                "name=" + name +
                "description=" +description +
                '}';
    }
}
