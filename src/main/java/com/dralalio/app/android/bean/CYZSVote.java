/*
 * Parses a vote with its id, title and voted flag, plus its options. The options come from an
 * "options" object whose values are parsed one by one through the nested Options type.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CYZSVote {
    public String voteId;

    public String title;

    public int isVoted;

    /**
     * Created with the object, so it is never null; it stays empty when "options" is missing or is
     * not an object.
     */
    public ArrayList<Options> optionsList = new ArrayList<Options>();

    public static CYZSVote parseObjectFromJSON(JSONObject jo) {
        if (jo == null) return null;
        CYZSVote vote = new CYZSVote();
        vote.voteId = jo.optString("voteId");
        vote.title = jo.optString("title");
        vote.isVoted = jo.optInt("isVoted");
        if (jo.has("options")) {
            ArrayList<Options> parsed = Options.parseListFromJSON(jo.optJSONObject("options"));
            // parseListFromJSON returns null when "options" holds a non-object value, which is why
            // this check is needed.
            if (parsed != null) {
                vote.optionsList.addAll(parsed);
            }
        }
        return vote;
    }

    /**
     * 投票选项
     */
    public static class Options {
        public int optionId; //选项id
        public String name; //选项名称
        public int voteCount; //选项得票数
        public int percent; // 选项得票占比

        /**
         * A null object gives null; missing keys become 0 or an empty string.
         */
        public static Options parseObjectFromJSON(JSONObject jo) {
            if (jo == null) return null;
            Options option = new Options();
            option.optionId = jo.optInt("optionId");
            option.name = jo.optString("name");
            option.voteCount = jo.optInt("voteCount");
            // optInt turns a fractional value into a whole number, e.g. 33.3 becomes 33.
            option.percent =jo.optInt("percent");
            return option;
        }

        /**
         * Unlike the outer parser, this returns null for null input. Non-object values are
         * skipped, and the order follows jo.keys().
         */
        public static ArrayList<Options> parseListFromJSON(JSONObject jo) {
            if (jo == null) return null;
            ArrayList<Options> options = new ArrayList<Options>();
            List<String> tags = CollectionUtils.toList(jo.keys());
            for (String key : tags) {
                Options option = parseObjectFromJSON(jo.optJSONObject(key));
                if (option != null) {
                    options.add(option);
                }
            }
            return options;
        }
    }
}
