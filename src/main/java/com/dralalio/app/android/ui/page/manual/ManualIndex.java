/*
 * Data holder for one index entry built from JSON. parseIndexList walks every key of a container
 * object and hands each value to parseIndex, which copies six fields into a new ManualIndex.
 */
package com.dralalio.app.android.ui.page.manual;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.dralalio.common.util.CollectionUtils;

public class ManualIndex {

    public String indexId;
    public String name;
    public String image;
    public int width;
    public int height;
    public String color;

    /**
     * Returns null only for a null object. Missing keys do not fail: org.json's opt getters turn
     * them into empty strings and zero sizes.
     */
    public static ManualIndex parseIndex(JSONObject object){
         if(object ==null){
             return null;
         }else{
             ManualIndex subIndex = new ManualIndex();
             subIndex.indexId = object.optString("indexId");
             subIndex.name = object.optString("name");
             subIndex.image = object.optString("image");
             subIndex.width = object.optInt("width");
             subIndex.height = object.optInt("height");
             subIndex.color = object.optString("color");
             return subIndex;
         }
     }

    public static List<ManualIndex> parseIndexList(JSONObject object){
         // A null container yields null rather than an empty list, so callers must handle both.
         if(object ==null){
             return null;
         }else{
             List<ManualIndex> indexList = new ArrayList<>();
             // Values that are not JSON objects give null from optJSONObject and then from
             // parseIndex, so they are skipped. The list order follows key iteration.
             for (String key : CollectionUtils.toList(object.keys())) {
                 JSONObject subObject = object.optJSONObject(key);
                 ManualIndex subIndex = parseIndex(subObject);
                 if(subIndex!=null){
                     indexList.add(subIndex);
                 }
             }
             return indexList;
         }
     }
     
     
}
