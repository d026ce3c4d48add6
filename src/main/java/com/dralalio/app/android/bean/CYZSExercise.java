/*
 * Holds an activity record and its suits, parsed from JSON in two shapes. parseObjectFromJSON
 * reads a flat object with the basic fields, and parseListFromJSON applies it to each key of a
 * container. parseObjectFromJSONWithSuits reads a wrapper whose "activity" object carries the full
 * field set, including description, times, banner and share link, and whose "suits" object holds
 * CYZSSuit entries.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CYZSExercise {
    public String activityId;
    public int bannerHeight;
    public String bannerImage;
    public int bannerWidth;
    public String description;
    public int endTime;
    public int height;
    public String image;
    public boolean isOpen;
    public int joinUserCount;
    public String name;
    public String shareLink;
    public int startTime;
    public int suitCount;
    public int width;
    /**
     * Starts empty on every instance, so only parseObjectFromJSONWithSuits fills it. The flat
     * parsers leave it empty rather than null.
     */
    public ArrayList<CYZSSuit> cyzsSuits = new ArrayList<>();

    /**
     * Null input gives null. Keys whose values are not objects are skipped because
     * parseObjectFromJSON returns null for them.
     */
    public static ArrayList<CYZSExercise> parseListFromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ArrayList<CYZSExercise> exercises = new ArrayList<>();
        List<String> keys = CollectionUtils.toList(jsonObject.keys());
        for (String key : keys) {
            CYZSExercise exercise = parseObjectFromJSON(jsonObject.optJSONObject(key));
            if (exercise != null) {
                exercises.add(exercise);
            }
        }
        return exercises;
    }

    /**
     * Sets only the basic fields. Description, startTime, endTime, the banner fields and shareLink
     * keep their defaults of null or 0 here.
     */
    public static CYZSExercise parseObjectFromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        CYZSExercise exercise = new CYZSExercise();
        exercise.activityId = jsonObject.optString("activityId");
        exercise.name = jsonObject.optString("name");
        exercise.isOpen = jsonObject.optBoolean("isOpen");
        exercise.image = jsonObject.optString("image");
        exercise.width = jsonObject.optInt("width");
        exercise.height = jsonObject.optInt("height");

        exercise.joinUserCount = jsonObject.optInt("joinUserCount");
        exercise.suitCount = jsonObject.optInt("suitCount");

        return exercise;
    }

    public static CYZSExercise parseObjectFromJSONWithSuits(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        CYZSExercise exercise = new CYZSExercise();

        // Without an "activity" key every scalar field stays at its default, yet the returned
        // object is still non-null and may carry suits.
        if (jsonObject.has("activity")) {
            JSONObject activity = jsonObject.optJSONObject("activity");
            exercise.activityId = activity.optString("activityId");
            exercise.name = activity.optString("name");
            exercise.isOpen = activity.optBoolean("isOpen");
            exercise.image = activity.optString("image");
            exercise.width = activity.optInt("width");
            exercise.height = activity.optInt("height");

            exercise.joinUserCount = activity.optInt("joinUserCount");
            exercise.suitCount = activity.optInt("suitCount");
            exercise.description = activity.optString("description");
            exercise.startTime = activity.optInt("startTime");
            exercise.endTime = activity.optInt("endTime");
            exercise.bannerImage = activity.optString("bannerImage");
            exercise.bannerWidth = activity.optInt("bannerWidth");
            exercise.bannerHeight = activity.optInt("bannerHeight");
            exercise.shareLink = activity.optString("shareLink");

        }
        // Each value of "suits" is parsed with CYZSSuit.parseObjectFromJSON and appended in key
        // order. Entries that parse to null are left out, so cyzsSuits may be shorter than the key
        // count.
        if (jsonObject.optJSONObject("suits") != null) {
            JSONObject suits = jsonObject.optJSONObject("suits");
            List<String> suitsKey = CollectionUtils.toList(suits.keys());
            for (String suit : suitsKey) {
                CYZSSuit item = CYZSSuit.parseObjectFromJSON(suits.optJSONObject(suit));
                if (item != null) {
                    exercise.cyzsSuits.add(item);
                }
            }
        }
        return exercise;
    }

}
