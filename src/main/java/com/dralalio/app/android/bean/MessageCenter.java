/*
 * One message-centre notice with sender details, read and delete flags and an optional right-side
 * block, parsed from JSON. parseJsonToList turns an object whose values are notices into a list,
 * keeping key iteration order and skipping values that are not objects. It returns null only for
 * null input.
 */
package com.dralalio.app.android.bean;

import com.dralalio.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MessageCenter {
    public String title;// 标题
    public String content;// 内容
    public String link;// 链接地址
    public String noticeId;// 消息ID
    public int createTime;// 创建时间
    public String avatar;// 头像
    public String username;// 用户名
    public int brandAuth;// 品牌认证
    public int userType;// 用户类型
    public boolean isRead;// 是否已读
    public boolean isDelete;// 是否删除
    public int subType;// 消息子类型
    public MessageCenter$RightInfo rightInfo;
    public String avatarLink;// 头像跳转链接


    public String userId;

    /**
     * Null gives null. When their keys are missing, strings default to "", ints to 0 and booleans
     * to false.
     */
    public static MessageCenter parseJsonToObj(JSONObject param) {
        if (param == null) {
            return null;
        }

        MessageCenter item = new MessageCenter();
        item.title = param.optString("title");
        item.content = param.optString("content");
        item.noticeId = param.optString("noticeId");
        // link comes from the nested "param" object; for example, {"param":{"link":"x"}} sets link
        // to "x". When param is missing or not an object, link stays null rather than "".
        if (param.has("param")) {
            JSONObject subItem = param.optJSONObject("param");
            if (subItem != null) {
                item.link = subItem.optString("link");
            }
        }

        item.userId = param.optString("userId");
        item.username = param.optString("username");
        item.avatar = param.optString("avatar");
        item.createTime = param.optInt("createTime");
        item.brandAuth = param.optInt("brandAuth");
        item.userType = param.optInt("userType");
        item.isRead = param.optBoolean("isRead");
        item.subType = param.optInt("subType");
        // rightInfo stays null when the key is absent or its value is not an object, so readers
        // must check it before use.
        if (param.has("rightInfo")) {
            item.rightInfo = MessageCenter$RightInfo.parseJsonToObj(param.optJSONObject("rightInfo"));
        }
        item.avatarLink = param.optString("avatarLink");
        item.isDelete = param.optBoolean("isDelete");
        return item;
    }

    public static ArrayList<MessageCenter> parseJsonToList(JSONObject param) {
        if (param == null) {
            return null;
        } else {
            ArrayList<MessageCenter> list = new ArrayList<MessageCenter>();
            List<String> listKeys = CollectionUtils.toList(param.keys());
            for (String key : listKeys) {
                MessageCenter item = MessageCenter.parseJsonToObj(param.optJSONObject(key));
                if (item != null) {
                    list.add(item);
                }
            }
            return list;
        }
    }


}
