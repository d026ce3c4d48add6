/*
 * One vote option mapped by Gson, with text, id and vote count. voteCount is the only field with a
 * setter, so it is the only one that can change after parsing.
 */
package com.dralalio.app.android.ui.page.forum.home.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

public class ForumOptionModel extends CYZSModel {

    @SerializedName("option")
    private String option;

    @SerializedName("optionId")
    private int optionId;

    @SerializedName("voteCount")
    private int voteCount;

    public String getOption() {
        return option;
    }

    public int getOptionId() {
        return optionId;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }
}
