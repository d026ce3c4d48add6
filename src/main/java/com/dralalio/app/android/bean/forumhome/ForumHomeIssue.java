/*
 * Builds a ForumHomeIssue from its JSON object. Scalar fields are copied with the opt getters, and
 * each entry of the keyed players object becomes a Player. Each call returns a new object and
 * keeps no state.
 */
package com.dralalio.app.android.bean.forumhome;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A stylist issue card of the forum home: cover, title, tab, number of works and the avatars of
 * some players.
 */
public class ForumHomeIssue {

    public String issueId;
    public String issueTitle;
    public CYZSImage image;
    public String tabName;
    public int workCount;
    public List<Player> players;

    /**
     * Returns null only for a null object. A missing string field becomes an empty string and a
     * missing workCount becomes 0, as the org.json opt getters give.
     */
    public static ForumHomeIssue parseJsonToObj(JSONObject json) {
        if (json == null) {
            return null;
        }
        ForumHomeIssue issue = new ForumHomeIssue();
        issue.issueId = json.optString("issueId");
        issue.issueTitle = json.optString("issueTitle");
        issue.image = CYZSImage.parseObjectFromJSON(json.optJSONObject("image"));
        issue.tabName = json.optString("tabName");
        issue.workCount = json.optInt("workCount");
        // players is never null after parsing; it stays empty when the players object is absent or
        // not an object.
        issue.players = new ArrayList<>();
        JSONObject players = json.optJSONObject("players");
        if (players != null) {
            for (String key : CollectionUtils.toList(players.keys())) {
                JSONObject playerJson = players.optJSONObject(key);
                // An entry that is not a JSON object is skipped, so keys "0" and "1" with "1"
                // holding a string give one Player.
                if (playerJson != null) {
                    Player player = new Player();
                    player.userId = playerJson.optString("userId");
                    player.userType = playerJson.optInt("userType");
                    player.avatar = playerJson.optString("avatar");
                    player.avatarLink = playerJson.optString("avatarLink");
                    issue.players.add(player);
                }
            }
        }
        return issue;
    }

    /** A user taking part in the issue. */
    public static class Player {
        public String userId;
        public int userType;
        public String avatar;
        public String avatarLink;
    }
}
