/*
 * Parses suit images from a JSON array, each giving an image string and a numeric suitId.
 * parseListFromJSON casts each element to JSONObject; an element that fails with JSONException or
 * ClassCastException is logged and skipped, so the loop carries on. A null array yields null, and
 * missing fields give "" and 0.
 */
package com.dralalio.app.android.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuitImage {

    public String image;
    public int suitId;

    public static SuitImage parseObjectFromJSON(final JSONObject jsonObject) {

        if (jsonObject == null) {
            return null;
        }

        SuitImage info = new SuitImage();

        info.image = jsonObject.optString("image");
        info.suitId = jsonObject.optInt("suitId");

        return info;

    }

    public static ArrayList<SuitImage> parseListFromJSON(final JSONArray jsonArray) {

        if (jsonArray == null) {
            return null;
        }

        ArrayList<SuitImage> list = new ArrayList<SuitImage>();
        // The result can be shorter than the array when elements fail, and index positions are not
        // preserved.
        for (int i = 0; i < jsonArray.length(); i ++) {
            try {
                SuitImage image = parseObjectFromJSON((JSONObject) jsonArray.get(i));
                if (image != null) {
                    list.add(image);
                }
            } catch (JSONException | ClassCastException e) {
                e.printStackTrace();
            }
        }

        return list;

    }

}
