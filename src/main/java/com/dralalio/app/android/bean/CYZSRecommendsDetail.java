package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * "What to wear tomorrow" answer: the suit picked for the user, the weather it was picked for,
 * the chosen category, further recommendations and the share links.
 */
public class CYZSRecommendsDetail extends CYZSModel {

    public CYZSSuit suit;
    /** Whether a suit could be recommended at all. */
    public boolean canRecommend;
    /** Weather kind 1 to 17, 0 for none. */
    public int weather;
    public String temperature;
    public String location;
    public CYZSRecommendsCategory mCategory;
    public List<Recommend> mRecommendList = new ArrayList<>();
    public String shareLink;
    public String shareMultiLink;

    /**
     * Returns null for null input. "recommendList" is a keyed object of {"suit": {...}, "name": ...} entries.
     */
    public static CYZSRecommendsDetail parseObjectFromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        CYZSRecommendsDetail detail = new CYZSRecommendsDetail();
        detail.suit = CYZSSuit.parseObjectFromJSON(json.optJSONObject("suit"));
        detail.canRecommend = json.optInt("canRecommend") == 1;
        detail.weather = json.optInt("weather");
        detail.temperature = json.optString("temperature");
        detail.location = json.optString("location");
        detail.mCategory = CYZSRecommendsCategory.parseObjectFromJSON(json.optJSONObject("category"));
        detail.shareLink = json.optString("shareLink");
        detail.shareMultiLink = json.optString("shareMultiLink");
        JSONObject listJson = json.optJSONObject("recommendList");
        if (listJson != null) {
            for (String key : CollectionUtils.toList(listJson.keys())) {
                JSONObject itemJson = listJson.optJSONObject(key);
                if (itemJson != null) {
                    Recommend recommend = new Recommend();
                    recommend.suit = CYZSSuit.parseObjectFromJSON(itemJson.optJSONObject("suit"));
                    recommend.name = itemJson.optString("name");
                    detail.mRecommendList.add(recommend);
                }
            }
        }
        return detail;
    }

    /** One further recommendation. */
    public static class Recommend {
        public CYZSSuit suit;
        /** Caption shown under the suit on the completed page. */
        public String name;
    }
}
