/*
 * Turns one SectionModel response into the row list for SectionAdapter. The rows are built in a
 * fixed order: an optional recommended-columns row, an optional practice-record row, then the
 * content items that have a usable type. Each row carries an adapterItemType that picks its
 * holder. The constants here share that numbering with SectionAdapter.
 */
package com.dralalio.app.android.ui.page.section.model;

import android.support.annotation.NonNull;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.utils.ForumRecordCache;
import com.dralalio.app.android.utils.ObjectUtils;
import com.dralalio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SectionAdapterModel extends CYZSBaseListModel {
    /**
     * The three constants sit above the content type range, which convert caps at 7, so they never
     * clash with a content type.
     */
    public static final int TOP_RECOMMEND = 22;
    public static final int MY_RECORD = 20;
    public static final int SECTION_VIDEO = 21;

    /**
     * The list starts empty and convert only appends to it, so calling convert twice on one
     * instance adds the rows twice.
     */
    private List<CYZSModel> list = new ArrayList<>();
    private String title;

    public void convert(@NonNull SectionModel data) {
        // With a null response the method returns at once, leaving the title null and the list
        // empty.
        if (ObjectUtils.isNull(data))
            return;
        setTitle(data.getTitle());
        if(ObjectUtils.isNotEmpty(data.getRecommendColumns())) {
            RecommendColumnVHModel recommendColumnVHModel = new RecommendColumnVHModel();
            recommendColumnVHModel.adapterItemType = TOP_RECOMMEND;
            recommendColumnVHModel.setRecommendColumnModelList(data.getRecommendColumns());
            list.add(recommendColumnVHModel);
        }
        // The record row needs all three: a score, at least one recent message, and a correct
        // count above zero. For example, a score of 0 correct hides the row even when there are
        // recent messages.
        if (!ObjectUtils.isNull(data.getScore())
                && data.getRecent() != null && data.getRecent().size() > 0 && data.getScore().getCorrectCount() > 0) {
            SectionTestModel testModel = new SectionTestModel();
            testModel.setScoreModel(data.getScore());
            testModel.setRecentModel(data.getRecent());
            testModel.adapterItemType = MY_RECORD;
            list.add(testModel);
        }
        if (ObjectUtils.isNotEmpty(data.getList())) {
            for (ForumContentListModel listModel : data.getList()) {
                // Content types 1, 2 and 4 become list cards. A recommended item with a non-blank
                // video link becomes SECTION_VIDEO (21), any other recommended item becomes 1, and
                // the rest become 2.
                if (listModel.getType() == 1
                        || listModel.getType() == 2
                        || listModel.getType() == 4) {
                    if (listModel.getIsRecommend() == 1 && !ObjectUtils.isNull(listModel.getVideo()) && !StringUtils.isBlank(listModel.getVideo().getVideoLink())) {
                        listModel.adapterItemType = SECTION_VIDEO;
                    } else if (listModel.getIsRecommend() == 1) {
                        listModel.adapterItemType = 1;
                    } else {
                        listModel.adapterItemType = 2;
                    }
                } else if (listModel.getType() <= 7) {
                    listModel.adapterItemType = listModel.getType();
                }
                // Items left at 0 are dropped, for example content type 0. Kept items are marked
                // as recorded when ForumRecordCache holds their related id and type, and the title
                // style uses that mark.
                if (listModel.adapterItemType != 0) {
                    listModel.setRecorded(ForumRecordCache.containsRecord(listModel.getRelatedId(), listModel.getType()));
                    list.add(listModel);
                }
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 返回数据列表
     */
    @Override
    public List findList() {
        return list;
    }
}
