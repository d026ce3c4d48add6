package com.dralalio.app.android.ui.page.forum.home.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

/**
 * Reply to content.vote: status 1 with a message and image asks the screen to float a short
 * recommendation tip over the list.
 */
public class VoteResultModel extends CYZSModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("imageUrl")
    private String imageUrl;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
