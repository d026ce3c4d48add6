/*
 * Toggles the category popup when the header filter is tapped. Debouncing comes from the base
 * listener.
 */
package com.dralalio.app.android.ui.page.user.collect.goods;

import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.common.util.ScreenUtils;

class CategoryFilterClickListener extends DebouncedClickListener {

    final CollectGoodsFragment fragment;

    CategoryFilterClickListener(CollectGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Does nothing until setupCategoryPopup has built the popup, which happens only for a
        // non-empty category list.
        if (fragment.categoryPopup != null) {
            if (fragment.categoryPopup.isShowing()) {
                // Open popup: the arrow is switched and the popup closed.
                fragment.setArrowState(true);
                fragment.categoryPopup.dismiss();
            } else {
                fragment.setArrowState(false);
                if (!(fragment.categoryPopup instanceof PopupWindow)) {
                    // Drops down under the filter row, shifted up by 2 dp so it sits slightly over
                    // the header.
                    fragment.categoryPopup.showAsDropDown(fragment.filterView, 0, -ScreenUtils.dpToPx(2.0F));
                } else {
                    VdsAgent.showAsDropDown(fragment.categoryPopup, fragment.filterView, 0, -ScreenUtils.dpToPx(2.0F));
                }
            }

        }
    }
}
