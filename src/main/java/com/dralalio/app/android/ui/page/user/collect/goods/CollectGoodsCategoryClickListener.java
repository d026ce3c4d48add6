/*
 * Applies a category picked in the popup. The tapped view's tag is taken as the category name, the
 * loader's category filter is changed, the list is reloaded from the start, and the popup is
 * closed. fragment.allCategoryLabel holds the currently selected name, and every step here reads
 * it.
 */
package com.dralalio.app.android.ui.page.user.collect.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.collect.goods.loader.CollectGoodsDataLoader;

class CollectGoodsCategoryClickListener extends DebouncedClickListener {
    final CollectGoodsFragment fragment;

    CollectGoodsCategoryClickListener(CollectGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v.getTag() != null) {
            String categoryName = String.valueOf(v.getTag());
            // Tapping the category that is already selected only closes the popup, with no reload.
            if (fragment.allCategoryLabel.equals(categoryName)) {
                if (fragment.categoryPopup != null && fragment.categoryPopup.isShowing()) {
                    fragment.setArrowState(true);
                    fragment.categoryPopup.dismiss();
                }
                return;
            }

            //设置选中的内容
            fragment.updateCategorySelection(fragment.allCategoryLabel, false);
            fragment.allCategoryLabel = categoryName;
            // The label "全部分类" maps to an empty filter, and any other name is sent as it is.
            // dataAccessor must be a CollectGoodsDataLoader or the cast throws.
            if (fragment.allCategoryLabel.equals("全部分类")) {
                ((CollectGoodsDataLoader) fragment.dataAccessor).category = "";
            } else {
                ((CollectGoodsDataLoader) fragment.dataAccessor).category = fragment.allCategoryLabel;
            }
            fragment.activity.showLoadingDelayed(true);
            fragment.loadNewerData();
            fragment.updateCategorySelection(fragment.allCategoryLabel, true);

            if (fragment.categoryPopup != null && fragment.categoryPopup.isShowing()) {
                fragment.setArrowState(true);
                fragment.categoryPopup.dismiss();
            }
        }
    }
}
