package com.dralalio.app.android.ui.page.section.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

/**
 * One recent message from the section response's "recent" list: the text and its sender's avatar.
 */
public class SectionRecentModel extends CYZSModel {

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("message")
    private String message;

    public String getAvatar() {
        return avatar;
    }

    public String getMessage() {
        return message;
    }
}
