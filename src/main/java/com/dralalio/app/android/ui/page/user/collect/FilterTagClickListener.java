/*
 * Switches the category filter on the collected goods page when a category tag is tapped. The
 * tapped view's tag becomes the new label, and tapping the current label only closes the popup.
 * Otherwise the old label is deselected, the keyword is set (empty for the all-categories label),
 * data is reloaded and the new label is selected.
 */
package com.dralalio.app.android.ui.page.user.collect;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.data.GoodsSource;

class FilterTagClickListener extends DebouncedClickListener {
    final CollectGoodsFragment page;

    FilterTagClickListener(CollectGoodsFragment page) {
        this.page = page;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Views without a tag are not category entries and are ignored.
        if (view.getTag() == null) return;
        String newLabel = String.valueOf(view.getTag());
        if (page.allCategoryLabel.equals(newLabel)) { // 如果点击的跟当前的分类tag一致就不切分类
            if (page.categoryPopup != null && page.categoryPopup.isShowing()) {
                page.setArrowState(true);
                page.categoryPopup.dismiss();
            }
            return;
        }
        // This has to run before allCategoryLabel is overwritten, because the old label is needed
        // to deselect it.
        page.selectCategory(page.allCategoryLabel, false); // 取消之前的选择
        page.allCategoryLabel = newLabel;
        if (page.allCategoryLabel.equals("全部分类")) {
            ((GoodsSource) page.dataSource).setKeyword("");
        } else {
            ((GoodsSource) page.dataSource).setKeyword(page.allCategoryLabel); // 设置关键字为分类名称
        }
        page.reloadData(); // 重新拉数据
        page.selectCategory(page.allCategoryLabel, true); // 选中选择分类
        // The arrow state is set before dismissing, matching the same-label branch above.
        if (page.categoryPopup != null && page.categoryPopup.isShowing()) {
            page.setArrowState(true);
            page.categoryPopup.dismiss();
        }
    }
}
