/*
 * Gson model of the section content response. SectionAdapterModel.convert reads each field to
 * build the rows.
 */
package com.dralalio.app.android.ui.page.section.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;

import java.util.List;

public class SectionModel extends CYZSModel {

    @SerializedName("title")
    private String title;

    @SerializedName("score")
    private ScoreModel score;

    @SerializedName("recommendColumns")
    private List<RecommendColumnModel> recommendColumns;

    @SerializedName("recent")
    private List<SectionRecentModel> recent;

    @SerializedName("list")
    private List<ForumContentListModel> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ScoreModel getScore() {
        return score;
    }

    public void setScore(ScoreModel score) {
        this.score = score;
    }

    public List<RecommendColumnModel> getRecommendColumns() {
        return recommendColumns;
    }

    public void setRecommendColumns(List<RecommendColumnModel> recommendColumns) {
        this.recommendColumns = recommendColumns;
    }

    public List<SectionRecentModel> getRecent() {
        return recent;
    }

    public void setRecent(List<SectionRecentModel> recent) {
        this.recent = recent;
    }

    public List<ForumContentListModel> getList() {
        return list;
    }

    public void setList(List<ForumContentListModel> list) {
        this.list = list;
    }
}
