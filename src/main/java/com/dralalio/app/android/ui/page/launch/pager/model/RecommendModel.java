/*
 * Holds one recommendation result, with its bloggers and tag topics, and also serves as a single
 * page of bloggers. convert splits the bloggers into pages of nine, each a new RecommendModel. It
 * collects the pages in this model's dataList and hands that list to the given RecommendIconModel.
 */
package com.dralalio.app.android.ui.page.launch.pager.model;

import com.google.gson.annotations.SerializedName;
import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.ui.page.icon.all.model.IconListInfo;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RecommendModel extends CYZSBaseListModel {
    @SerializedName("bloggers")
    private List<IconListInfo> bloggers = (List) (new ArrayList());
    @SerializedName("tagTopics")
    private List<ArticleTag> tagTopics = (List) (new ArrayList());
    /**
     * Filled by convert, which only appends to it.
     */
    private List<RecommendModel> dataList = (List) (new ArrayList());

    public final List<IconListInfo> getBloggers() {
        return this.bloggers;
    }

    public final void setBloggers(List<IconListInfo> bloggers) {
        Intrinsics.checkParameterIsNotNull(bloggers, "<set-?>");
        this.bloggers = bloggers;
    }

    public final List<ArticleTag> getTagTopics() {
        return this.tagTopics;
    }

    public final void setTagTopics(List<ArticleTag> tagTopics) {
        Intrinsics.checkParameterIsNotNull(tagTopics, "<set-?>");
        this.tagTopics = tagTopics;
    }

    public final List<RecommendModel> getDataList() {
        return this.dataList;
    }

    public final void setDataList(List<RecommendModel> dataList) {
        Intrinsics.checkParameterIsNotNull(dataList, "<set-?>");
        this.dataList = dataList;
    }

    @Override
    public List<?> findList() {
        return this.dataList;
    }

    /** Splits the bloggers into pages of 9 and stores them as the icon model's pages. */
    public final RecommendIconModel convert(RecommendIconModel icon) {
        Intrinsics.checkParameterIsNotNull(icon, "icon");
        // The icon's old pages are cleared first, so with no bloggers the icon is returned with an
        // empty dataList.
        icon.getDataList().clear();
        if (!((Collection) this.bloggers).isEmpty()) {
            // Ceiling division: 20 bloggers give 20 / 9 = 2, plus 1 for the remainder of 2, so 3
            // pages.
            int pageCount = this.bloggers.size() / 9 + (this.bloggers.size() % 9 > 0 ? 1 : 0);
            IntIterator iterator = RangesKt.until(0, pageCount).iterator();

            while (iterator.hasNext()) {
                int i = iterator.nextInt();
                RecommendModel recommend = new RecommendModel();
                // Page i covers indices i*9 through i*9+8 inclusive. For page 2 of 20 bloggers
                // that is 18 to 26, and the bound check below keeps only 18 and 19.
                IntIterator indexIterator = (new IntRange(i * 9, i * 9 + 8)).iterator();

                while (indexIterator.hasNext()) {
                    int index = indexIterator.nextInt();
                    if (index < this.bloggers.size()) {
                        recommend.bloggers.add(this.bloggers.get(index));
                    }
                }

                this.dataList.add(recommend);
            }

            // The icon gets this model's own list, not a copy.
            icon.setDataList(this.dataList);
        }

        return icon;
    }
}
