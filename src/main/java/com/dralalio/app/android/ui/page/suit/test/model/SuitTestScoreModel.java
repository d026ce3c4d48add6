/*
 * Gson-mapped score summary for a suit test: practice and correct counts plus defeat and content
 * strings.
 */
package com.dralalio.app.android.ui.page.suit.test.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;

public final class SuitTestScoreModel extends CYZSModel {
    /**
     * The boxed Integer fields start at 1 practice and 0 correct, so the getters return these
     * values rather than null until other values are assigned.
     */
    @SerializedName("practiceCount")
    private final Integer practiceCount = 1;
    @SerializedName("correctCount")
    private final Integer correctCount = 0;
    @SerializedName("defeat")
    private String defeat;
    @SerializedName("content")
    private String content;

    public final Integer getPracticeCount() {
        return practiceCount;
    }

    public final Integer getCorrectCount() {
        return correctCount;
    }

    public final String getDefeat() {
        return defeat;
    }

    public final String getContent() {
        return content;
    }

}
