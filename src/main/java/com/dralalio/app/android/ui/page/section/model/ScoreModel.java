/*
 * Gson model for the user's practice score in a section, which SectionAdapterModel checks and
 * MyRecordVH displays.
 */
package com.dralalio.app.android.ui.page.section.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

public class ScoreModel extends CYZSModel {

    @SerializedName("practiceCount")
    private int practiceCount;

    @SerializedName("correctCount")
    private int correctCount;

    @SerializedName("defeat")
    private String defeat;

    @SerializedName("content")
    private String content;

    public int getPracticeCount() {
        return practiceCount;
    }

    public void setPracticeCount(int practiceCount) {
        this.practiceCount = practiceCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public String getDefeat() {
        return defeat;
    }

    public void setDefeat(String defeat) {
        this.defeat = defeat;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
