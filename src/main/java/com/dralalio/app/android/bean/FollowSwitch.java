/*
 * Reads three on/off switches from JSON, where each one is on only when its key holds the integer
 * 1; a null object or a missing key leaves it off.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class FollowSwitch {

    //频道开关
    public boolean isChannelOpen;

    //话题开关
    public boolean isTopicOpen;

    //标签开关
    public boolean isTagOpen;

    public static FollowSwitch parseJsonToObj(JSONObject jsonObj) {
        FollowSwitch followSwitch = new FollowSwitch();
        if (jsonObj != null) {
            followSwitch.isChannelOpen = jsonObj.optInt("channel") == 1 ? true : false;
            followSwitch.isTopicOpen = jsonObj.optInt("topic") == 1 ? true : false;
            followSwitch.isTagOpen = jsonObj.optInt("tag") == 1 ? true : false;
        }

        return followSwitch;
    }

}
