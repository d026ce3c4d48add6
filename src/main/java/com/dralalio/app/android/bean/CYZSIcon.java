/*
 * Parses icon data keyed by iconId, each icon with optional list and info positions.
 * parseListFromJSON first stores any top-level position into the static def fields, shared by
 * every CYZSIcon. It then parses each value under "list" with parseObjectFromJson into a
 * SparseArray.
 */
package com.dralalio.app.android.bean;

import android.util.SparseArray;

import com.dralalio.common.util.CollectionUtils;

import java.util.List;

import org.json.JSONObject;

public class CYZSIcon {

    /**
     * Set only by parseListFromJSON and never reset to false there, so once a response carried a
     * default position the flag stays true for later parses; the def values are likewise
     * overwritten only when present.
     */
    public static boolean hasDefPos;
    public static int defListLeft;
    public static int defListTop;
    public static int defListWidth;
    public static int defInfoLeft;
    public static int defInfoTop;
    public static int defInfoWidth;

    public int iconId;
    public String icon; // 图标地址
    /**
     * True when the icon's own JSON has a position key; the list and info fields are then filled
     * only for the parts present and stay 0 otherwise.
     */
    public boolean hasSelfPos;
    public int listLeft;
    public int listTop;
    public int listWidth;
    public int infoLeft;
    public int infoTop;
    public int infoWidth;

    public static CYZSIcon parseObjectFromJson(JSONObject json) {
        if (json == null)
            return null;
        CYZSIcon icon = new CYZSIcon();
        icon.iconId = json.optInt("iconId");
        icon.icon = json.optString("icon");
        if (json.has("position")) {
            icon.hasSelfPos = true;
            JSONObject posJob = json.optJSONObject("position");
            if (posJob.has("list")) {
                JSONObject listJob = posJob.optJSONObject("list");
                icon.listLeft = listJob.optInt("left");
                icon.listTop = listJob.optInt("top");
                icon.listWidth = listJob.optInt("width");
            }
            if (posJob.has("info")) {
                JSONObject infoJob = posJob.optJSONObject("info");
                icon.infoLeft = infoJob.optInt("left");
                icon.infoTop = infoJob.optInt("top");
                icon.infoWidth = infoJob.optInt("width");
            }
        }
        return icon;
    }

    public static SparseArray<CYZSIcon> parseListFromJSON(JSONObject json) {
        SparseArray<CYZSIcon> icons = new SparseArray<>();
        CYZSIcon temp;
        if (json != null) {
            if (json.has("position")) {
                hasDefPos = true;
                JSONObject posJob = json.optJSONObject("position");
                if (posJob.has("list")) {
                    JSONObject listJob = posJob.optJSONObject("list");
                    defListLeft = listJob.optInt("left");
                    defListTop = listJob.optInt("top");
                    defListWidth = listJob.optInt("width");
                }
                if (posJob.has("info")) {
                    JSONObject infoJob = posJob.optJSONObject("info");
                    defInfoLeft = infoJob.optInt("left");
                    defInfoTop = infoJob.optInt("top");
                    defInfoWidth = infoJob.optInt("width");
                }
            }
            if (json.has("list")) {
                List<String> keys = CollectionUtils.toList(json.optJSONObject("list").keys());
                for (String key:keys) {
                    temp = CYZSIcon.parseObjectFromJson(json.optJSONObject("list").optJSONObject(key));
                    if (temp != null) {
                        // Icons with the same iconId replace earlier ones, and an icon without
                        // iconId is stored under 0.
                        icons.put(temp.iconId, temp);
                    }
                }
            }
        }
        return icons;
    }
}
