package com.dralalio.app.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.bean.SuitTag;
import com.dralalio.app.android.controller.TagController;
import com.dralalio.app.android.db.SuitTagDb;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SuitTagUtils {

    public static boolean updating;
    /**
     * Read by getSuitTags; this class never assigns it.
     */
    public static boolean loaded;
    /**
     * Static list returned directly by getSuitTags, so every caller shares the same instance.
     */
    public static List<SuitTag> suitTags = new ArrayList();

    public SuitTagUtils() {
    }

    public static void loadSuitTags(Context context, SuitTagsCallback callback) {
        SuitTagsLoadThread getter = new SuitTagsLoadThread(context, callback);
        // Runs the fetch on a new thread with its own Looper. The callback, which may be null, is
        // invoked by the response handler.
        getter.start();
    }

    public static void fetchSuitTags(Context context, SuitTagsCallback callback) {
        TagController controller = new TagController(context);
        controller.getSuitTagList(new SuitTagsResponseHandler(callback, context));
    }

    static void saveSuitTagsFromJson(JSONObject data) {
        // A null data object writes nothing.
        if(data != null) {
            // The main "list" group is flattened and only merges search state. The combination,
            // hot list, body outfit and hot groups are upserted, each parsed with its own integer
            // argument.
            List<SuitTag> tags = SuitTag.parseSuitTagListData(data.optJSONObject("list"), 0);
            List<SuitTag> flattenTags = SuitTagDb.flattenTags(tags);
            SuitTagDb.mergeSearchState(flattenTags);
            tags = SuitTagDb.flattenTags(SuitTag.parseSuitTagGroupListData(data.optJSONObject("combinationList")));
            SuitTagDb.upsertTags(tags);
            tags = SuitTag.parseSuitTagListData(data.optJSONObject("hotList"), 1);
            SuitTagDb.upsertTags(tags);
            tags = SuitTag.parseSuitTagListData(data.optJSONObject("bodyOutfit"), 4);
            SuitTagDb.upsertTags(tags);
            tags = SuitTag.parseSuitTagListData(data.optJSONObject("hot"), 2);
            SuitTagDb.upsertTags(tags);
        }
    }

    public static List<SuitTag> getSuitTags() {
        // Root tags come from SuitTagDb when the list is empty or loaded is false; they are
        // appended to the existing list.
        if(suitTags.isEmpty() || !loaded) {
            suitTags.addAll(SuitTagDb.getRootTags());
        }

        return suitTags;
    }

    /**
     * Returns showName if it contains the keyword, otherwise the first alias showName that does,
     * otherwise "", and sets searchName on a match. An empty showName returns "" without checking
     * aliases. For example, keyword "coat" with alias "Trench coat" returns the alias.
     */
    public static String matchShowName(SuitTag tag, String keyword) {
        String matchedName = tag.showName;
        if (!TextUtils.isEmpty(matchedName)) {
            if (!matchedName.contains(keyword)) {
                int size = tag.aliasList.size();
                if (size > 0) {
                    for(int i = 0; i < size; ++i) {
                        matchedName = tag.aliasList.get(i).showName;
                        if (matchedName.contains(keyword)) {
                            tag.searchName = matchedName;
                            break;
                        }

                        // Resetting to "" makes running out of aliases return "" rather than the
                        // last alias tried.
                        matchedName = "";
                    }
                } else {
                    matchedName = "";
                }
            } else {
                tag.searchName = matchedName;
            }
        } else {
            matchedName = "";
        }

        return matchedName;
    }

    /**
     * Same rules as matchShowName, applied to tagName and the aliases' tagName.
     */
    public static String matchTagName(SuitTag tag, String keyword) {
        String matchedName = tag.tagName;
        if (!TextUtils.isEmpty(matchedName)) {
            if (!matchedName.contains(keyword)) {
                int size = tag.aliasList.size();
                if (size > 0) {
                    for(int i = 0; i < size; ++i) {
                        matchedName = tag.aliasList.get(i).tagName;
                        if (matchedName.contains(keyword)) {
                            tag.searchName = matchedName;
                            break;
                        }

                        matchedName = "";
                    }
                } else {
                    matchedName = "";
                }
            } else {
                tag.searchName = matchedName;
            }
        } else {
            matchedName = "";
        }

        return matchedName;
    }

    static int getServerUpdateTime() {
        return AppSettings.getInstance().getInt("config_suit_tags_update_time");
    }

    private static int getLocalUpdateTime() {
        return AppSettings.getInstance().getInt("config_local_update_suit_tags_time");
    }

    private static boolean needServerRefresh() {
        // Only a strictly newer server time triggers a refresh; equal times skip it.
        return getServerUpdateTime() > getLocalUpdateTime();
    }

    public static void setLocalUpdateTime(int time) {
        AppSettings.getInstance().putInt("config_local_update_suit_tags_time", time);
    }

    /**
     * Stores the server time, then loads with no callback if it exceeds the local time; for
     * example, server 200 against local 150 loads, and 150 against 150 does not.
     */
    public static void setServerUpdateTime(Context context, int time) {
        AppSettings.getInstance().putInt("config_suit_tags_update_time", time);
        boolean needGetFromServer = needServerRefresh();
        LogUtil.debug("---> SuitTagsUtils needGetFromServer = " + needGetFromServer);
        if(needGetFromServer) {
            loadSuitTags(context, null);
        }

    }

}
