/*
 * Parses a brand group with its id, name, selection flag and up to five image URLs taken from the
 * values of an "images" object.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.List;

import org.json.JSONObject;

public class CYZSBrand {

    public int groupId;
    public String name;
    public boolean isSelected;
    public String[] images;

    public static CYZSBrand parseObjectFromJSON(JSONObject jsonObject){
        if (jsonObject == null) return null;
        CYZSBrand brand = new CYZSBrand();
        brand.groupId = jsonObject.optInt("groupId");
        brand.name = jsonObject.optString("name");
        brand.isSelected = jsonObject.optBoolean("isSelected");

        JSONObject images = jsonObject.optJSONObject("images");
        if (images != null && images.length() > 0){
            List<String> keys = CollectionUtils.toList(images.keys());
            // Caps the array at five and fills it from the first keys in iterator order. For
            // example, seven keys give five URLs and three keys give three. A missing or empty
            // images object leaves images null.
            brand.images = new String[(keys.size() <= 5) ? keys.size() : 5];
            for (int i=0; i<brand.images.length; i++){
                brand.images[i] = images.optString(keys.get(i));
            }
        }

        return brand;
    }
}
