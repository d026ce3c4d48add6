/*
 * Holds the article link fields the page reads, filled by Gson from the link JSON: comment count,
 * collected and can-comment flags as integers, and share info.
 */
package com.dralalio.app.android.ui.page.web.article.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.ShareInfo;

import org.json.JSONObject;

public class ArticleLink extends CYZSModel {

    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("hasCollected")
    private int hasCollected;
    @SerializedName("canComment")
    private int canComment;
    @SerializedName("shareInfo")
    private ShareInfo shareInfo;

    public int getCommentCount() {
        return commentCount;
    }

    public int getHasCollected() {
        return hasCollected;
    }

    public void setHasCollected(int hasCollected) {
        this.hasCollected = hasCollected;
    }

    public int getCanComment() {
        return canComment;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public static ArticleLink parseObjectFromJSON(JSONObject jsonLink) {
        // A null input returns null instead of parsing. Fields absent from the JSON keep Java
        // defaults: 0 for the ints and null for share info.
        if (jsonLink == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(jsonLink.toString(), ArticleLink.class);
    }
}
