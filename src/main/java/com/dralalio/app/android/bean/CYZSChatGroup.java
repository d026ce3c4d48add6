/*
 * Holds one conversation-list entry per chat partner, stored in an ORMLite table keyed by userId.
 * parseToObject maps one JSON object and shortens lastMessage to a summary through
 * ChatMessageParser, and parseToList applies it to every value of a keyed object. unreadCount and
 * avatarLink are not columns, so a group loaded from the table has unreadCount 0 and reports
 * isRead true.
 */
package com.dralalio.app.android.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dralalio.app.android.ui.page.chat.ChatMessageParser;
import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@DatabaseTable
/**
 * 聊天人群组
 *
 */
public class CYZSChatGroup {

    /**
     * userId is the primary key supplied by the app, so two groups with the same userId map to one
     * row.
     */
    @DatabaseField(id = true)
    public String userId;
    public String avatarLink;
    @DatabaseField
    public int userType;
    @DatabaseField
    public String userName;
    @DatabaseField
    public String avatar;
    @DatabaseField
    public int lastMessageTime;
    @DatabaseField
    public int taskStatus;
    /**
     * Not persisted; only parseToObject and cleanRead change it.
     */
    public int unreadCount;
    @DatabaseField
    public int userTagIndex;
    @DatabaseField
    public int markUser; //是否被用户对话过，0:没有对话过，1:用户对话过
    @DatabaseField
    public int brandAuth; //品牌认证状态
    @DatabaseField
    public int hasMark;
    @DatabaseField
    public String lastMessage;

    public static CYZSChatGroup parseToObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        CYZSChatGroup group = new CYZSChatGroup();
        // Read as an int and turned into text, so a missing key becomes "0", matching how CYZSChat
        // stores userId.
        group.userId = json.optInt("userId") + "";
        group.avatarLink = json.optString("avatarLink");
        group.userType = json.optInt("userType");
        group.userName = json.optString("username");
        group.avatar = json.optString("avatar");
        group.lastMessageTime = json.optInt("lastMessageTime");
        group.taskStatus = json.optInt("taskStatus");
        group.unreadCount = json.optInt("unreadCount");
        group.userTagIndex = json.optInt("userTagIndex");
        group.markUser = json.optInt("markUser");
        group.brandAuth = json.optInt("brandAuth");
        group.hasMark = json.optInt("hasMark");
        // Only the summary form of the last message is kept, not the raw text.
        group.lastMessage = ChatMessageParser.toSummary(json.optString("lastMessage"));
        return group;
    }

    /**
     * 解析信息列表
     */
    public static ArrayList<CYZSChatGroup> parseToList(JSONObject json) {
        ArrayList<CYZSChatGroup> chatGroups = new ArrayList<CYZSChatGroup>();
        if (json == null) {
            return chatGroups;
        }
        // The keys are discarded, and groups follow the order json.keys() yields.
        List<String> arrayList = CollectionUtils.toList(json.keys());
        for (String key : arrayList
                ) {
            CYZSChatGroup group = CYZSChatGroup.parseToObject(json.optJSONObject(key));
            if (group != null) {
                chatGroups.add(group);
            }
        }
        return chatGroups;
    }

    /**
     * 判断信息是否已读
     */
    public boolean isRead() {
        // Only a count of exactly 0 counts as read.
        return unreadCount == 0;
    }

    /**
     * 把信息设置成已读
     */
    public void cleanRead() {
        unreadCount = 0;
    }
}
