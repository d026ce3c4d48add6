/*
 * Holds one history section: a title, a flag for whether it can be cleared, and its category tags.
 * HistoryListVH shows the name as the heading, uses deleteAble for the clear icon and bottom line,
 * and turns each category into a tag.
 */
package com.dralalio.app.android.ui.page.search.topics.model;

import com.dralalio.app.android.bean.CYZSModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CategoryListModel extends CYZSModel {
    private String name = "";
    /**
     * False by default, so a new section shows no clear icon.
     */
    private boolean deleteAble;
    /**
     * Starts as an empty mutable list, so a fresh section renders no tags and hides its flow
     * layout.
     */
    private List<CategoryModel> categories = (List) new ArrayList();

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        // Null is rejected here and in setCategories.
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    /** Deleteable */
    public final boolean getDeleteAble() {
        return deleteAble;
    }

    /** Deleteable */
    public final void setDeleteAble(boolean deleteAble) {
        this.deleteAble = deleteAble;
    }

    public final List<CategoryModel> getCategories() {
        return categories;
    }

    public final void setCategories(List<CategoryModel> categories) {
        Intrinsics.checkParameterIsNotNull(categories, "<set-?>");
        this.categories = categories;
    }
}
