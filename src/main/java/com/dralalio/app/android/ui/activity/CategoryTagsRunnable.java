/*
 * Runnable that, when run, replaces the activity's category names with the given tags plus a
 * trailing "店铺" entry, rebuilds the tag views, selects the first name and sets view state 0. With
 * null or empty tags, the existing names are kept and their views are rebuilt.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;

import com.dralalio.app.android.bean.DPTags;

/**
 * 用分类标签数据重建分类栏，并选中第一个分类
 * */
class CategoryTagsRunnable implements Runnable {

    final GoodsSortActivity activity;
    final DPTags.CategoryTagsListData categoryTags;

    CategoryTagsRunnable(GoodsSortActivity activity, DPTags.CategoryTagsListData categoryTags) {
        this.activity = activity;
        this.categoryTags = categoryTags;
    }

    @Override
    public void run() {
        if (categoryTags != null && !categoryTags.isEmpty()) {
            activity.categoryTagsData = categoryTags;
            activity.categoryNames.clear();
            activity.categoryNames.addAll(categoryTags.categoryList);
            activity.categoryNames.add("店铺");
        }
        activity.categoryTagContainer.removeAllViews();
        for (final String tag : activity.categoryNames) {
            // Empty names get no view but stay in the list, so an empty first name can still be
            // selected.
            if (!TextUtils.isEmpty(tag)) {
                activity.categoryTagContainer.addView(activity.createTagView(tag));
            }
        }
        if (!activity.categoryNames.isEmpty()) {
            activity.selectCategory(activity.categoryNames.get(0));
        }
        activity.setViewState(0);
    }

}
