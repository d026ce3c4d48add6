/*
 * Maps tag JSON into SuitTag objects stored in an ORMLite table, where a tag can own child tags in
 * aliasList. The two list parsers walk each key of a response and pass nested objects to
 * parseSingleTagData or parseSingleGroupData. parseSingleTagData recurses into "alias", marking
 * children as son tags of the same type. parseSingleGroupData makes a TYPE_GROUP header whose
 * members come from "tags" and share its image. No parser sets searchName, hasSearched or
 * searchTime.
 */
package com.dralalio.app.android.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable
public class SuitTag {


    /**
     * Each string equals the name of a persisted field below, so renaming a field means updating
     * its constant.
     */
    public static final String TAG_PARAM      = "tagName";
    public static final String IMAGE_PARAM    = "image";
    public static final String RELATION_PARAM = "mIsSonTag";
    public static final String HAS_SEARCHED   = "hasSearched";
    public static final String SEARCH_TIME_PARAM = "searchTime";
    public static final String TYPE_PARAM = "type";


    /**
     * Tag kinds stored in type; the parsers here set only TYPE_GROUP themselves, and the rest
     * arrive through the type argument.
     */
    public static final int TYPE_ALL       = 0;
    public static final int TYPE_HOT_ALL = 1;
    public static final int TYPE_HOT     = 2;
    public static final int TYPE_GROUP   = 3;
    public static final int TYPE_BODY   = 4;

    @DatabaseField(generatedId = true)
    public int autoId;

    @DatabaseField
    public String                tagName;
    @DatabaseField
    public String                showName;
    @DatabaseField
    public String                name;
    @DatabaseField
    public String                image;
    @DatabaseField
    public String                keypoint;
    @DatabaseField
    public boolean               hasSearched = false;
    @DatabaseField
    public int                   searchTime  = 0;
    @DatabaseField
    public boolean               mIsSonTag   = false;
    @DatabaseField
    public int type;
    /**
     * Not annotated, so child tags are not stored with the row and exist only on parsed objects.
     */
    public       ArrayList<SuitTag> aliasList = new ArrayList<SuitTag>();

    @DatabaseField
    public String searchName;

    public String keywords;

    public SuitTag() {
    }

    public SuitTag(String showName) {
        this.showName = showName;
    }

    /**
     * Seeds searchName from showName; the other constructors and the parsers leave searchName
     * null.
     */
    public SuitTag(String tagName, String showName) {
        this.tagName = tagName;
        this.showName = showName;
        this.searchName = showName;
    }

    /**
     * Returns an empty list, never null, for a null response. Values that are not JSON objects are
     * skipped, and every tag built here is top-level, with mIsSonTag false.
     */
    public static ArrayList<SuitTag> parseSuitTagListData(JSONObject response, int type) {
        ArrayList<SuitTag> result = new ArrayList<SuitTag>();
        if (response == null) {
            return result;
        }

        List<String> keys = CollectionUtils.toList(response.keys());
        JSONObject data = null;
        SuitTag tag = null;
        for (String key : keys) {
            data = response.optJSONObject(key);
            if (data != null) {
                tag = parseSingleTagData(data, type, false);
                if (tag != null) {
                    result.add(tag);
                }
            }
        }
        return result;
    }

    public static SuitTag parseSingleTagData(JSONObject response, int type, boolean isSonTag) {
        if (response == null) {
            return null;
        }
        SuitTag tag = new SuitTag();
        // Guarded by has() because optString would give an empty string for a missing key. Leaving
        // tagName null is what lets alias children below inherit the parent's tag.
        if (response.has("tag"))
            tag.tagName = response.optString("tag");
        tag.name = response.optString("name");
        tag.showName = response.optString("showName");
        tag.image = response.optString("image");
        tag.keypoint = response.optString("keypoint");
        tag.type = type;
        tag.mIsSonTag = isSonTag;

        // Aliases are parsed recursively with the same type and isSonTag true, so an alias may
        // itself hold aliases; a non-object value parses to null and is dropped.
        JSONObject aliasObj = response.optJSONObject("alias");
        if (aliasObj != null) {
            List<String> keys = CollectionUtils.toList(aliasObj.keys());
            SuitTag aliasTag = null;
            for (String key : keys) {
                aliasTag = parseSingleTagData(aliasObj.optJSONObject(key), type, true);
                // An alias with no "tag" key takes the parent's tagName; if the parent had none
                // either, both stay null.
                if (aliasTag != null && aliasTag.tagName == null)
                    aliasTag.tagName = tag.tagName;
                if (aliasTag != null) {
                    tag.aliasList.add(aliasTag);
                }
            }

        }

        return tag;
    }

    /**
     * Same walk as parseSuitTagListData, but each entry becomes a group header; returns an empty
     * list on null input.
     */
    public static ArrayList<SuitTag> parseSuitTagGroupListData(JSONObject response) {
        ArrayList<SuitTag> result = new ArrayList<SuitTag>();
        if (response == null) {
            return result;
        }

        List<String> keys = CollectionUtils.toList(response.keys());
        JSONObject data = null;
        SuitTag tag = null;
        for (String key : keys) {
            data = response.optJSONObject(key);
            if (data != null) {
                tag = parseSingleGroupData(data);
                if (tag != null) {
                    result.add(tag);
                }
            }
        }
        return result;
    }

    public static SuitTag parseSingleGroupData(JSONObject response) {
        if (response == null) {
            return null;
        }
        SuitTag tag = new SuitTag();
        tag.keypoint = response.optString("keypoint");
        tag.image = response.optString("image");
        // An empty string rather than null, unlike a tag parsed without a "tag" key.
        tag.tagName = "";
        tag.type = TYPE_GROUP;

        JSONObject tagsObj = response.optJSONObject("tags");

        if (tagsObj != null) {
            List<String> keys = CollectionUtils.toList(tagsObj.keys());
            SuitTag groupTagItem = null;
            JSONObject groupTag = null;
            for (String key : keys) {
                groupTag = tagsObj.optJSONObject(key);
                if (groupTag != null) {
                    // Members are built as son tags of TYPE_GROUP, so any aliases they carry also
                    // get TYPE_GROUP.
                    groupTagItem = parseSingleTagData(groupTag, TYPE_GROUP, true);
                    if (groupTagItem != null) {
                        // Overwrites whatever image the member parsed with the group's image, even
                        // an empty one.
                        groupTagItem.image = tag.image;
                        tag.aliasList.add(groupTagItem);
                    }
                }
            }
        }
        return tag;
    }

    @Override
    public String toString() {
        // Omits searchName and keywords. aliasList prints through each child's toString, so nested
        // aliases appear recursively.
        final StringBuilder sb = new StringBuilder("SuitTag{");
        sb.append("autoId=").append(autoId);
        sb.append(", tagName='").append(tagName).append('\'');
        sb.append(", showName='").append(showName).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", image='").append(image).append('\'');
        sb.append(", keypoint='").append(keypoint).append('\'');
        sb.append(", hasSearched=").append(hasSearched);
        sb.append(", searchTime=").append(searchTime);
        sb.append(", mIsSonTag=").append(mIsSonTag);
        sb.append(", type=").append(type);
        sb.append(", aliasList=").append(aliasList);
        sb.append('}');
        return sb.toString();
    }
}
