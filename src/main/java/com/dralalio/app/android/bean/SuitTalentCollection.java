/*
 * Parses a collection of expert outfits, each with user and suit ids, an image, its size, a link
 * and a list of tags parsed by SortDPTag.Tag.parseFromJson. parseListFromJson calls parseFromJson
 * for every value of an outer object and keeps the non-null results.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 达人合集
 */
public class SuitTalentCollection {
    public String userId;
    public String suitId;
    public String image;
    public String link;
    public int width;
    public int height;
    public List<SortDPTag.Tag> tagList;

    /**
     * Unlike the other list parsers here, a null input returns an empty list, not null.
     */
    public static ArrayList<SuitTalentCollection > parseListFromJson(JSONObject jsonObj){
        ArrayList<SuitTalentCollection> tags=new ArrayList<SuitTalentCollection>();
        if(jsonObj!=null){
            List<String> keys = CollectionUtils.toList(jsonObj.keys());
            for (String k : keys) {
                SuitTalentCollection tag = SuitTalentCollection.parseFromJson(jsonObj.optJSONObject(k) );
                if(tag!=null){
                    tags.add(tag);
                }
            }
        }
        return tags;
    }
    /**
     * Returns null only for null input.
     */
    public static SuitTalentCollection parseFromJson(JSONObject json){
        if(json==null){
            return null;
        }
        SuitTalentCollection collection = new SuitTalentCollection();
        collection.userId = json.optString( "userId" );
        collection.suitId = json.optString( "suitId" );
        collection.image = json.optString( "image" );
        collection.width = json.optInt( "width" );
        collection.height = json.optInt( "height" );
        collection.link = json.optString( "link" );

        // Set to a new list before "tags" is read, so tagList is non-null on every returned
        // object, and empty when "tags" is missing or holds no parsable entries.
        collection.tagList = new ArrayList<SortDPTag.Tag>();
        JSONObject tagsJson = json.optJSONObject( "tags" );
        if(tagsJson!=null){
            for(String k:CollectionUtils.toList( tagsJson.keys() )){
                SortDPTag.Tag tag = SortDPTag.Tag.parseFromJson( tagsJson.optJSONObject( k ) );
                if(tag!=null){
                    collection.tagList.add( tag );
                }
            }
        }
        return collection;
    }
}
