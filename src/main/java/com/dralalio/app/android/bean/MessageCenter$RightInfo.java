/*
 * Title and image for the right-hand part of a message-centre entry, parsed from JSON.
 */
package com.dralalio.app.android.bean;

import org.json.JSONObject;

public class MessageCenter$RightInfo {

    public String title;// 内容
    public String image;// 图片地址

    /**
     * Null gives null; missing keys become "".
     */
    public static MessageCenter$RightInfo parseJsonToObj(JSONObject param) {
        if (param == null) {
            return null;
        }

        MessageCenter$RightInfo item = new MessageCenter$RightInfo();
        item.title = param.optString("title");
        item.image = param.optString("image");
        return item;
    }


}
