/*
 * Reacts to the filter drawer: on open it lays out the filter tags from dataAccessor in rows of
 * three, and on close it runs the search unless the confirm button already did, then updates the
 * price filter label. It shares filtered, topVisible, adapterAttached, pendingKeywords and
 * filterParams with SearchGoodsActivity and BottomBarClickListener.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.dralalio.app.android.utils.ImageLoadUtils;

class FilterDrawerListener implements DrawerLayout.DrawerListener {
    final SearchGoodsActivity activity;
    final TextView emptyView;

    FilterDrawerListener(SearchGoodsActivity activity, TextView emptyView) {
        this.activity = activity;
        this.emptyView = emptyView;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Both the rows and pendingKeywords are rebuilt from scratch on each open, so tags never
        // pile up across openings.
        this.activity.drawerContent.removeAllViews();
        this.activity.pendingKeywords.clear();
        if (this.activity.dataAccessor == null || this.activity.dataAccessor.getFilterTags() == null || this.activity.dataAccessor.getFilterTags().size() <= 0) {
            if (this.emptyView.getVisibility() == View.VISIBLE) {
                this.emptyView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        this.activity.pendingKeywords.addAll(this.activity.dataAccessor.getFilterTags());
        // The fixed "全部" entry goes first, ahead of the tags from dataAccessor.
        this.activity.pendingKeywords.add(0, "全部");
        this.emptyView.setVisibility(View.VISIBLE);
        int itemCount = this.activity.pendingKeywords.size();
        if (this.activity.drawerContent.getChildCount() > 0) {
            this.activity.drawerContent.removeAllViews();
        }
        // Example: 4 tags plus the first entry give 5 items, so rowCount is 1, subCount is 1 and
        // totalCount is 2; the loop adds items 0 to 3 and the remainder adds items 3 to 5.
        int rowCount = itemCount / 3;
        int subCount = 0;
        if (itemCount % 3 > 0) {
            subCount = 1;
        }
        int totalCount = rowCount + subCount;
        int i = 0;
        // full rows of three
        while (i < itemCount / 3) {
            this.activity.drawerContent.addView(this.activity.buildSizeRow(this.activity.pendingKeywords.subList(i * 3, (i + 1) * 3)));
            i++;
        }
        // remaining items
        if (totalCount > itemCount / 3) {
            this.activity.drawerContent.addView(this.activity.buildSizeRow(this.activity.pendingKeywords.subList((itemCount / 3) * 3, itemCount)));
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // filtered is true only when the confirm button has just run the search before the drawer
        // closed.
        if (!this.activity.filtered) {
            this.activity.showLoadingDelayed(true);
            if (this.activity.topVisible) {
                ImageLoadUtils.showToast("抱歉，没有小主想要的商品~");
                this.activity.hideLoading();
                // Returning here skips clearing filtered and skips the label update below.
                return;
            }
            this.activity.adapterAttached = true;
            this.activity.collectFilters();
            this.activity.applyKeywords(this.activity.getInputKeywords(), this.activity.adapterAttached);
        }
        this.activity.filtered = false;
        // With no filter params, resetFilters clears the label. Otherwise the price filter label
        // is highlighted.
        if (this.activity.filterParams.isEmpty()) {
            this.activity.resetFilters();
            return;
        }
        this.activity.priceFilterText.setSelected(true);
        this.activity.priceFilterText.setTextSize(16.0f);
        this.activity.priceFilterText.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
