/*
 * Parses layout modules of banner images from JSON and records a "show" statistics event as each
 * module is parsed. parseListFromJSON walks the keyed object, parseObjectFromJSON fills one module
 * and its image list, and stats sends one event through EventStats. Because reporting happens
 * inside parsing, parsing the same JSON twice reports twice.
 */
package com.dralalio.app.android.bean;

import com.dralalio.app.android.EventStats;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CYZSBannerModule {

    /**
     * Values compared against type, which is read as an int and is 0 when absent, matching none of
     * these.
     */
    public static final int MODULE_TYPE_SINGLE = 1;
    public static final int MODULE_TYPE_DOUBLE = 2;
    public static final int MODULE_TYPE_TRIPLE = 3;
    public static final int MODULE_TYPE_TRIPLE2 = 4;
    public static final int MODULE_TYPE_DYNAMIC = 5;
    public static final int MODULE_TYPE_DYNAMIC_MORE = 6;

    public int type;
    public int height;
    public String moreLink;
    public String sectionId;
    public int paddingTop;
    public int paddingBottom;
    public int intervalH;
    public int intervalV;
    public ArrayList<CYZSImage> images;

    public static CYZSBannerModule parseObjectFromJSON(JSONObject json) {
        CYZSBannerModule module = null;
        if (json != null) {
            module = new CYZSBannerModule();
            module.type = json.optInt("type");
            module.sectionId = json.optString("sectionId");
            module.paddingTop = json.optInt("paddingTop");
            module.paddingBottom = json.optInt("paddingBottom");
            module.intervalH = json.optInt("intervalH");
            module.intervalV = json.optInt("intervalV");
            module.height = json.optInt("height");
            module.moreLink = json.optString("moreLink");
            // Images come from the "list" object, and parseListFromJSONWithNoneZeroSize decides
            // which entries are kept.
            module.images = CYZSImage.parseListFromJSONWithNoneZeroSize(json.optJSONObject("list"));
            // A section id of "5" reports one event per image, keyed by that image's
            // advertisementId. Any other id reports one event for the module's sectionId,
            // including the empty string read for an absent key.
            if ("5".equals(module.sectionId)) {
                for (CYZSImage image : module.images) {
                    module.stats(image.advertisementId);
                }
            } else {
                module.stats(module.sectionId);
            }
        }
        return module;
    }

    private void stats(String id) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("id", id);
        EventStats.trackEventWithType("first", "config", "banner", "show", param);
    }

    /**
     * Returns null for null input. Values that are not JSON objects are skipped, and each accepted
     * module has already sent its events by the time it is added.
     */
    public static ArrayList<CYZSBannerModule> parseListFromJSON(JSONObject json) {
        ArrayList<CYZSBannerModule> list = null;
        if (json != null) {
            list = new ArrayList<CYZSBannerModule>();
            for (String key : CollectionUtils.toList(json.keys())) {
                CYZSBannerModule module = parseObjectFromJSON(json.optJSONObject(key));
                if (module != null) {
                    list.add(module);
                }
            }
        }
        return list;
    }

}
