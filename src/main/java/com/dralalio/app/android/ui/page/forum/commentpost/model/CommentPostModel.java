/*
 * Receives one page of comment data from Gson, with each private field bound to the JSON key in
 * its annotation. It has getters but no setters, so its values come only from deserialization, and
 * CommentPostAdapterModel.convert reads every getter.
 */
package com.dralalio.app.android.ui.page.forum.commentpost.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

import java.util.Map;

/**
 * 用于接收该页面的数据
 */
public class CommentPostModel extends CYZSModel {
    /**
     * isReplied  是否已回复
     */
    @SerializedName("isReplied")
    private int isReplied;
    @SerializedName("type")
    private int type;
    @SerializedName("isLocked")
    private int isLocked;
    @SerializedName("operationEnable")
    private int operationEnable;
    @SerializedName("userId")
    private long userId;
    /**
     * Keyed by string; convert uses only the values and treats null or an empty map as having no
     * replies.
     */
    @SerializedName("list")
    private Map<String, CYZSPostReplyModel> list;
    @SerializedName("title")
    private String title;
    @SerializedName("recordCount")
    private int recordCount;


    public int getIsReplied() {
        return isReplied;
    }

    public int getType() {
        return type;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public int getOperationEnable() {
        return operationEnable;
    }

    public long getUserId() {
        return userId;
    }

    public Map<String, CYZSPostReplyModel> getList() {
        return list;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public String getTitle() {
        return title;
    }


}
