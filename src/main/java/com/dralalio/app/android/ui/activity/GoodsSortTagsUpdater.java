/*
 * Rebuilds the category tab strip from tag data, selects the first name, then sets load state 0 on
 * the activity. New data replaces the stored names only when it is non-null and non-empty;
 * otherwise the previous names are drawn again.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;

import com.dralalio.app.android.bean.DPTags;

class GoodsSortTagsUpdater implements Runnable {
    final GoodsSortActivity activity;
    final DPTags.CategoryTagsListData data;

    GoodsSortTagsUpdater(GoodsSortActivity activity, DPTags.CategoryTagsListData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        if (data != null && !data.isEmpty()) {
            activity.tagsData = data;
            activity.categoryNames.clear();
            activity.categoryNames.addAll(data.categoryList);
            // A fixed extra label always goes last, after the server's categories.
            activity.categoryNames.add("店铺");
        }

        activity.tabContainer.removeAllViews();
        for (String category : activity.categoryNames) {
            // Empty names get no tab but stay in the list, so the name selected below can be an
            // empty one.
            if (!TextUtils.isEmpty(category)) {
                activity.tabContainer.addView(activity.createTagView(category));
            }
        }
        if (!activity.categoryNames.isEmpty()) {
            activity.selectCategory(activity.categoryNames.get(0));
        }

        activity.setLoadState(0);
    }
}
