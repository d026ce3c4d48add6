package com.dralalio.app.android.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A photo sticker from forum.getStickers, kept in the local database keyed by its image url.
 * An entry with isEmpty set is the list's "no sticker" item and is never stored.
 */
@DatabaseTable
public class CYZSSticker {

    @DatabaseField(id = true)
    public String image;
    @DatabaseField
    public int stickerId;
    @DatabaseField
    public boolean isNew;
    public boolean isEmpty;

    /**
     * Parses stickers keyed by position. Never returns null.
     */
    public static List<CYZSSticker> parseToList(JSONObject json) {
        List<CYZSSticker> stickers = new ArrayList<>();
        if (json != null) {
            for (String key : CollectionUtils.toList(json.keys())) {
                JSONObject item = json.optJSONObject(key);
                if (item != null) {
                    CYZSSticker sticker = new CYZSSticker();
                    sticker.stickerId = item.optInt("stickerId");
                    sticker.image = item.optString("image");
                    sticker.isNew = item.optInt("isNew") == 1;
                    stickers.add(sticker);
                }
            }
        }
        return stickers;
    }
}
