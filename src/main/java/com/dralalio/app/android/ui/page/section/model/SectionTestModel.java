package com.dralalio.app.android.ui.page.section.model;

import com.dralalio.app.android.bean.CYZSModel;

import java.util.List;

/**
 * Row model of the score record: the user's score and the recent messages shown above it.
 */
public class SectionTestModel extends CYZSModel {

    private ScoreModel scoreModel;
    private List<SectionRecentModel> recentModel;

    public ScoreModel getScoreModel() {
        return scoreModel;
    }

    public void setScoreModel(ScoreModel scoreModel) {
        this.scoreModel = scoreModel;
    }

    public List<SectionRecentModel> getRecentModel() {
        return recentModel;
    }

    public void setRecentModel(List<SectionRecentModel> recentModel) {
        this.recentModel = recentModel;
    }
}
