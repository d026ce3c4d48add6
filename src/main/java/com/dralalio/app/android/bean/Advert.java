/*
 * Models an advert as an ORMLite table row and as a ListItem whose image size comes from width and
 * height. Static parsers build adverts from server JSON in four ways: a full parse, a keyed-list
 * parse that takes sort from each key, and two partial parses that fill only some fields. Two
 * fixed slots in AppSettings, "tiling" and "really", each hold one advert's id, image, link and
 * size under five keys. The set methods write a slot and the get methods rebuild an advert from
 * it. Equality depends only on advertisementId and link.
 */
package com.dralalio.app.android.bean;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.waterfall.ListItem;
import com.dralalio.app.android.AppSettings;
import com.dralalio.common.util.CollectionUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

@DatabaseTable
public class Advert extends ListItem {

    /**
     * Primary key of the table row, so two adverts with the same id map to one row; it is also
     * half of the equality test.
     */
    @DatabaseField(id = true)
    public String advertisementId;

    @DatabaseField
    public String image;

    @DatabaseField
    public String link;

    @DatabaseField
    public int createTime;


    @DatabaseField
    public int closeMode;

    @DatabaseField
    public int width;

    @DatabaseField
    public int height;


    /**
     * Not annotated as a database field, so only parseObjectFromJSON fills it and it is not stored
     * with the row.
     */
    public ThirdStatLinks thirdStatLinks;

    /**
     * JSON key that parseObjectFromJSON reads for sort; parseListFromJSON then replaces that value
     * with one derived from the entry's key.
     */
    public static final String PARAM_SORT = "sort";

    @DatabaseField
    public int sort;

    @DatabaseField
    public int updateTime;


    public Advert() {
    }

    /**
     * Leaves updateTime, sort and thirdStatLinks at their defaults; the other constructor sets
     * updateTime instead of closeMode.
     */
    public Advert(String image, String link, int createTime, String advertisementId, int closeMode, int width, int height) {
        this.image = image;
        this.link = link;
        this.createTime = createTime;
        this.advertisementId = advertisementId;
        this.closeMode = closeMode;

        this.width = width;
        this.height = height;
    }

    public Advert(String advertisementId, String image, String link, int createTime, int updateTime, int width, int height) {
        this.advertisementId = advertisementId;
        this.image = image;
        this.link = link;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.width = width;
        this.height = height;
    }

    /**
     * Returns null only for a null argument; any absent key yields an empty string or 0 through
     * optString and optInt rather than failing.
     */
    public static Advert parseObjectFromJSON(JSONObject json) {
        Advert item = null;
        if (json != null) {
            item = new Advert();
            item.advertisementId = json.optString("advertisementId");
            item.image = json.optString("image");
            item.link = json.optString("link");
            item.createTime = json.optInt("createTime");
            item.closeMode = json.optInt("closeMode");
            item.width = json.optInt("width");
            item.height = json.optInt("height");
            item.sort = json.optInt(PARAM_SORT);
            item.updateTime = json.optInt("updateTime");

            item.thirdStatLinks = ThirdStatLinks.parseObjectFromJSON(json.optJSONObject("thirdStatLinks"));
        }
        return item;
    }

    /**
     * Returns null, not an empty list, for a null argument. Each value under the object's keys is
     * parsed as an advert, and values that are not JSON objects give null from optJSONObject and
     * are skipped. The sort read from the entry itself is then overwritten with
     * StringUtils.parseIntOrZero applied to the key, so an entry under key "2" carrying "sort":5
     * ends with the key-derived value, not 5.
     */
    public static ArrayList<Advert> parseListFromJSON(JSONObject json) {
        ArrayList<Advert> itemList = null;
        if (json != null) {
            itemList = new ArrayList<Advert>();
            for (String key : CollectionUtils.toList(json.keys())) {
                Advert item = parseObjectFromJSON(json.optJSONObject(key));
                if (item != null) {
                    item.sort = StringUtils.parseIntOrZero(key);
                    itemList.add(item);
                }
            }
        }
        return itemList;
    }

    /**
     * Fills only id, image, size and link; createTime, closeMode, sort, updateTime and
     * thirdStatLinks keep their defaults.
     */
    public static Advert parseToTilingAdvert(JSONObject json){
        Advert advert = null;
        if (json != null){
            advert = new Advert();
            advert.advertisementId = json.optString("advertisementId");
            advert.image = json.optString("image");
            advert.width = json.optInt("width");
            advert.height = json.optInt("height");
            advert.link = json.optString("link");
        }
        return advert;
    }

    /**
     * Reads no advertisementId, so it stays null, and equals then matches two such adverts
     * whenever their links match. Optional keys are read only when present, and an absent key
     * leaves its field at 0.
     */
    public static Advert parseToHotAdvert(JSONObject json){
        Advert advert = null;
        if (json != null){
            advert = new Advert();
            advert.image = json.optString("image");
            advert.link = json.optString("link");
            advert.createTime = json.optInt("createTime");
            if (json.has("closeMode")){
                advert.closeMode = json.optInt("closeMode");
            }

            if (json.has("sort")){
                advert.sort = json.optInt("sort");
            }

            if (json.has("width")){
                advert.width = json.optInt("width");
            }

            if (json.has("height")){
                advert.height = json.optInt("height");
            }
        }
        return advert;
    }

    /**
     * Keys of the "really" slot in AppSettings; the tiling keys below mirror them, and each getter
     * and setter pair uses only its own set.
     */
    private static final String KEY_REALLY_ADVERT_ID  = "really_advertId";
    private static final String KEY_REALLY_ADVERT_IMAGE  = "really_advert_image";
    private static final String KEY_REALLY_ADVERT_URL  = "really_advert_url";
    private static final String KEY_REALLY_ADVERT_WIDTH  = "really_advert_width";
    private static final String KEY_REALLY_ADVERT_HEIGHT  = "really_advert_height";

    private static final String KEY_TILING_ADVERT_ID = "tiling_advertId";
    private static final String KEY_TILING_ADVERT_IMAGE  = "tiling_advert_image";
    private static final String KEY_TILING_ADVERT_URL  = "tiling_advert_url";
    private static final String KEY_TILING_ADVERT_WIDTH  = "tiling_advert_width";
    private static final String KEY_TILING_ADVERT_HEIGHT  = "tiling_advert_height";

    /**
     * The stored id decides whether the slot holds an advert: if TextUtils.isEmpty reports it null
     * or empty, null is returned and the other four keys are not read. Only id, image, link, width
     * and height are restored, and all other fields keep their defaults.
     */
    public static Advert getTilingAdvertFromConfig(Context context) {
        AppSettings settings = AppSettings.getInstance();
        String advertId = settings.getString(KEY_TILING_ADVERT_ID);
        Advert advert = null;
        if (TextUtils.isEmpty(advertId)) {
            advert = null;
        } else {
            String image = settings.getString(KEY_TILING_ADVERT_IMAGE);
            String url = settings.getString(KEY_TILING_ADVERT_URL);
            int width = settings.getInt(KEY_TILING_ADVERT_WIDTH);
            int height = settings.getInt(KEY_TILING_ADVERT_HEIGHT);
            advert = new Advert();
            advert.advertisementId = advertId;
            advert.image = image;
            advert.link = url;
            advert.width = width;
            advert.height = height;
        }
        return advert;
    }

    /**
     * Same rebuild as getTilingAdvertFromConfig, but over the really_ keys.
     */
    public static Advert getReallyAdvertFromConfig(Context context) {
        AppSettings settings = AppSettings.getInstance();
        String advertId = settings.getString(KEY_REALLY_ADVERT_ID);
        Advert advert = null;
        if (TextUtils.isEmpty(advertId)) {
            advert = null;
        } else {
            String image = settings.getString(KEY_REALLY_ADVERT_IMAGE);
            String url = settings.getString(KEY_REALLY_ADVERT_URL);
            int width = settings.getInt(KEY_REALLY_ADVERT_WIDTH);
            int height = settings.getInt(KEY_REALLY_ADVERT_HEIGHT);
            advert = new Advert();
            advert.advertisementId = advertId;
            advert.image = image;
            advert.link = url;
            advert.width = width;
            advert.height = height;
        }
        return advert;
    }

    /**
     * Does nothing for a null advert. Writes all five keys unconditionally, so saving an advert
     * whose advertisementId is empty makes the next getTilingAdvertFromConfig return null even
     * though image and link were stored.
     */
    public static void setTilingAdvertToConfig(Context context, Advert advert) {
        if (advert != null) {
            AppSettings settings = AppSettings.getInstance();
            settings.putString(KEY_TILING_ADVERT_ID, advert.advertisementId);
            settings.putString(KEY_TILING_ADVERT_IMAGE, advert.image);
            settings.putString(KEY_TILING_ADVERT_URL, advert.link);
            settings.putInt(KEY_TILING_ADVERT_WIDTH, advert.width);
            settings.putInt(KEY_TILING_ADVERT_HEIGHT, advert.height);
        }
    }

    /**
     * Writes the really_ slot the same way setTilingAdvertToConfig writes the tiling slot; the two
     * slots share no keys.
     */
    public static void setReallyAdvertToConfig(Context context, Advert advert) {
        if (advert != null) {
            AppSettings settings = AppSettings.getInstance();
            settings.putString(KEY_REALLY_ADVERT_ID, advert.advertisementId);
            settings.putString(KEY_REALLY_ADVERT_IMAGE, advert.image);
            settings.putString(KEY_REALLY_ADVERT_URL, advert.link);
            settings.putInt(KEY_REALLY_ADVERT_WIDTH, advert.width);
            settings.putInt(KEY_REALLY_ADVERT_HEIGHT, advert.height);
        }
    }

    /**
     * True only for another Advert whose advertisementId and link both match, and TextUtils.equals
     * treats two nulls as equal. Image, size, times and sort are ignored, so an advert whose image
     * changed still equals its earlier copy.
     */
    @Override
    public boolean equals(Object o) {
        return !(o == null || !(o instanceof Advert)) && TextUtils.equals(this.advertisementId, ((Advert) o).advertisementId) && TextUtils.equals(this.link, ((Advert) o).link);
    }

    @Override
    public String toString() {
        return "Advert{" +
                "advertisementId='" + advertisementId + '\'' +
                ", image='" + image + '\'' +
                ", link='" + link + '\'' +
                ", createTime=" + createTime +
                ", closeMode=" + closeMode +
                ", sort=" + sort +
                ", updateTime=" + updateTime +
                '}';
    }

    /**
     * The size reported to ListItem comes straight from the parsed or stored fields, and is 0 when
     * the JSON or config lacked it.
     */
    @Override
    public int getImageHeight() {
        return height;
    }
    @Override
    public int getImageWidth() {
        return width;
    }
}
