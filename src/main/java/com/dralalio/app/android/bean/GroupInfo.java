/*
 * State of a group buy and of its current group, parsed from JSON by parseObjectFromJSON, together
 * with share details. The int fields hold status and failure codes, and the GROUP_, COPY_ and
 * FAIL_ constants give names to those values. shareInfo is always present on a parsed object.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class GroupInfo {

    public static final int GROUP_OPEN = 1;
    public static final int GROUP_CLOSE = 2;
    public static final int GROUP_NOT_START = 3;
    public static final int GROUP_FINISHED = 4;
    public static final int GROUP_HIDE = 5;

    public static final int COPY_OPEN = 1;
    public static final int COPY_FINISHED = 2;
    public static final int COPY_FAILURE = 3;

    public static final int FAIL_OVER_TIME = 1;
    public static final int FAIL_OUT_OF_STOCK = 2;

    public int leftUser;
    public int groupStatus;//团信息状态，1:正在拼团    2:拼团失败，拼团被删除    3:拼团失败，拼团未到开启时间    4:拼团成功 5:拼团信息隐藏
    public int amount;//	参加的人数
    public int copyStatus;//当前团的状态，1团未组成   2团已组成   3团失败
    public int failType;
    public String link;
    public GroupInfo$ShareInfo shareInfo;


    /**
     * Null input gives null. Missing int keys become 0 and a missing link becomes "".
     */
    public static GroupInfo parseObjectFromJSON(JSONObject obj) {
        if (obj == null) {
            return null;
        } else {
            GroupInfo ret = new GroupInfo();
            ret.amount = obj.optInt("amount");
            ret.groupStatus = obj.optInt("groupStatus");
            ret.leftUser = obj.optInt("leftUser");
            ret.copyStatus = obj.optInt("copyStatus");
            ret.failType = obj.optInt("failType");
            ret.link = obj.optString("link");

            JSONObject shareObj = obj.optJSONObject("shareInfo");

            // shareInfo is created even when "shareInfo" is absent or not an object, so readers
            // need no null check. In that case its strings stay null and its ids stay 0.
            ret.shareInfo = new GroupInfo$ShareInfo();
            if (shareObj != null) {
                ret.shareInfo.title = shareObj.optString("title");
                ret.shareInfo.content = shareObj.optString("content");
                ret.shareInfo.imageUrl = shareObj.optString("imageUrl");
                ret.shareInfo.shareLink = shareObj.optString("shareLink");
                ret.shareInfo.path = shareObj.optString("path");
                ret.shareInfo.groupBuyId = shareObj.optInt("groupBuyId");
                ret.shareInfo.copyId = shareObj.optInt("copyId");
            }
            return ret;
        }

    }
}
