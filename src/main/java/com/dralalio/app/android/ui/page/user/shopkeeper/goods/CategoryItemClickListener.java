/*
 * Handles a tap on a category row in the popup. The tapped id becomes selectedCategory, the old
 * and new rows are restyled, the pager fragment is given the new category, and the popup closes.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CategoryItemClickListener extends DebouncedClickListener {

    final AllGoodsActivity activity;

    CategoryItemClickListener(AllGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        int category;
        if (view.getTag() != null) {
            // Tags are the Integer ids set in populateCategoryPopup, turned back into an int
            // through their string form.
            category = Integer.parseInt(String.valueOf(view.getTag()));
            // Tapping the category that is already selected only closes the popup.
            if (category == activity.selectedCategory) {
                if (activity.categoryPopup != null && activity.categoryPopup.isShowing()) {
                    activity.updateTitleArrow(true);
                    activity.categoryPopup.dismiss();
                }
            } else {
                // The old row is cleared before selectedCategory changes, because
                // highlightCategory styles only the id it is given.
                AllGoodsActivity.setCategoryHighlight(activity, activity.selectedCategory, false);
                activity.selectedCategory = category;
                activity.goodsFragment.setCategory(activity.selectedCategory);
                AllGoodsActivity.setCategoryHighlight(activity, activity.selectedCategory, true);
                if (activity.categoryPopup != null && activity.categoryPopup.isShowing()) {
                    activity.updateTitleArrow(true);
                    activity.categoryPopup.dismiss();
                }
            }
        }
    }
}
