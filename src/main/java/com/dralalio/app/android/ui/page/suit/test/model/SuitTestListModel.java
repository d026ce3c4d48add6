/*
 * Holds one suit test question and its results as parsed from JSON by Gson, plus client-side
 * selection state, and flattens itself into the row list an adapter displays. convert must be
 * called after parsing and before findList is read, because findList returns dataList, which stays
 * empty until convert fills it. convert puts this model first, then an article title row, the
 * articles, and a more-articles footer. Each row is tagged with a SuitTestAdapter view type id so
 * onCreateViewHolder can pick its layout.
 */
package com.dralalio.app.android.ui.page.suit.test.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.bean.ShareInfo;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.page.suit.test.adapter.SuitTestAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SuitTestListModel extends CYZSBaseListModel {

    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private CYZSImage image;
    @SerializedName("shareInfo")
    private ShareInfo shareInfo;
    @SerializedName("isLog")
    private int isLog;
    @SerializedName("joinCount")
    private int joinCount;
    @SerializedName("options")
    private final List<SuitTestOptionsModel> options = new ArrayList<>();
    @SerializedName("score")
    private SuitTestScoreModel score;
    /**
     * Setters replace these lists by reference, so the list a caller passes in is the one later
     * getters return.
     */
    @SerializedName("correctOptionIds")
    private List<Integer> correctOptionIds = new ArrayList<>();
    @SerializedName("selectedOptionIds")
    private List<Integer> selectedOptionIds = new ArrayList<>();
    @SerializedName("tips")
    private String tips;
    @SerializedName("questionType")
    private int questionType;
    @SerializedName("nextPracticeId")
    private int nextPracticeId;
    @SerializedName("beforeImage")
    private CYZSImage beforeImage;
    @SerializedName("afterImage")
    private CYZSImage afterImage;
    @SerializedName("maxCombo")
    private int maxCombo;
    @SerializedName("defeat")
    private String defeat;
    @SerializedName("content")
    private String content;
    @SerializedName("globalCorrectRatio")
    private int globalCorrectRatio;
    @SerializedName("totalPlayCount")
    private int totalPlayCount;


    @SerializedName("articleList")
    private final List<BloggerContentModel> articleList = new ArrayList<>();
    @SerializedName("moreArticleLink")
    private String moreArticleLink;
    /**
     * Set only in the constructor; MoreArticleVH formats it into the footer label, carried there
     * in the footer row's image field.
     */
    @SerializedName("articleName")
    private final String articleName;

    private boolean haveSelected;
    private boolean isTextQuestion;

    /**
     * Flattened adapter rows built by convert, mixing this model, a plain CYZSModel,
     * BloggerContentModel items and a CYZSImage.
     */
    private final List<CYZSModel> dataList = new ArrayList<>();

    public SuitTestListModel() {
        articleName = "xxx";
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final CYZSImage getImage() {
        return image;
    }

    public final ShareInfo getShareInfo() {
        return shareInfo;
    }

    /**
     * Returns the raw int flag from JSON, not a boolean.
     */
    public final int isLog() {
        return isLog;
    }

    public final int getJoinCount() {
        return joinCount;
    }

    public final List<SuitTestOptionsModel> getOptions() {
        return options;
    }

    public final SuitTestScoreModel getScore() {
        return score;
    }

    public final void setScore(SuitTestScoreModel score) {
        this.score = score;
    }

    public final List<Integer> getCorrectOptionIds() {
        return correctOptionIds;
    }

    public final void setCorrectOptionIds(List<Integer> correctOptionIds) {
        this.correctOptionIds = correctOptionIds;
    }

    public final List<Integer> getSelectedOptionIds() {
        return selectedOptionIds;
    }

    public final void setSelectedOptionIds(List<Integer> selectedOptionIds) {
        this.selectedOptionIds = selectedOptionIds;
    }

    public final String getTips() {
        return tips;
    }

    public final int getQuestionType() {
        return questionType;
    }

    public final int getNextPracticeId() {
        return nextPracticeId;
    }

    public final void setNextPracticeId(int nextPracticeId) {
        this.nextPracticeId = nextPracticeId;
    }

    public final CYZSImage getBeforeImage() {
        return beforeImage;
    }

    public final CYZSImage getAfterImage() {
        return afterImage;
    }

    public final int getMaxCombo() {
        return maxCombo;
    }

    public final void setMaxCombo(int maxCombo) {
        this.maxCombo = maxCombo;
    }

    public final String getDefeat() {
        return defeat;
    }

    public final void setDefeat(String defeat) {
        this.defeat = defeat;
    }

    public final String getContent() {
        return content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final int getGlobalCorrectRatio() {
        return globalCorrectRatio;
    }

    public final void setGlobalCorrectRatio(int globalCorrectRatio) {
        this.globalCorrectRatio = globalCorrectRatio;
    }

    public final int getTotalPlayCount() {
        return totalPlayCount;
    }

    public final List<BloggerContentModel> getArticleList() {
        return articleList;
    }

    public final String getMoreArticleLink() {
        return moreArticleLink;
    }

    public final String getArticleName() {
        return articleName;
    }

    public final boolean getHaveSelected() {
        return haveSelected;
    }

    public final void setHaveSelected(boolean haveSelected) {
        this.haveSelected = haveSelected;
    }

    public final boolean isTextQuestion() {
        return isTextQuestion;
    }

    public final void setTextQuestion(boolean isTextQuestion) {
        this.isTextQuestion = isTextQuestion;
    }

    @Override
    public List<?> findList() {
        return dataList;
    }

    public final void convert() {
        // Clearing first makes convert repeatable: a second call rebuilds the same rows instead of
        // appending duplicates.
        dataList.clear();
        // The model itself becomes row 0, created by SuitTestVH as view type 2.
        adapterItemType = SuitTestAdapter.viewTypes.getSuitTestViewType();
        dataList.add(this);

        // The title row is a bare CYZSModel carrying only its view type, added only when there is
        // at least one article.
        if (articleList != null && !articleList.isEmpty()) {
            CYZSModel model = new CYZSModel();
            model.adapterItemType = SuitTestAdapter.viewTypes.getArticleTitleViewType();
            dataList.add(model);
        }

        // The first option decides the question kind for all options: non-empty option text marks
        // a text question. With no options the flag keeps its earlier value.
        if(!options.isEmpty()){
            isTextQuestion = !TextUtils.isEmpty(options.get(0).getOption());
        }

        if(articleList != null){
            for (BloggerContentModel it : articleList) {
                // showType 1 selects the new blogger holder (type 5); any other value, including
                // 0, selects type 4.
                it.adapterItemType = it.getShowType() == 1 ? SuitTestAdapter.viewTypes.getBloggerDynamicNewViewType() : SuitTestAdapter.viewTypes.getBloggerDynamicViewType();
                dataList.add(it);
            }
        }

        // The footer reuses CYZSImage as a carrier: link holds the target opened on click and
        // image holds the name shown in the label. Example: three articles give six rows (this,
        // title, three articles, footer); no articles give just the one row.
        if (articleList != null && !articleList.isEmpty()) {
            CYZSImage model = new CYZSImage();
            model.link = moreArticleLink;
            model.image = articleName;
            model.adapterItemType = SuitTestAdapter.viewTypes.getMoreArticleViewType();
            dataList.add(model);
        }

    }


}
