/*
 * Click handler for the filter drawer's reset and confirm views: reset clears the filters, and
 * confirm runs a search with the collected filters.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.ImageLoadUtils;

class BottomBarClickListener implements View.OnClickListener {
    final SearchGoodsActivity activity;

    BottomBarClickListener(SearchGoodsActivity searchGoodsActivity) {
        this.activity = searchGoodsActivity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // The filter's reset and confirm are the views SearchGoodsActivity binds this to.
            case R.id.size_filter_title:
                this.activity.resetFilters();
                return;
            case R.id.size_filter_title_2:
                // Marks the search as done here so FilterDrawerListener.onDrawerClosed skips its
                // own search; that method clears the flag afterward.
                this.activity.filtered = true;
                this.activity.showLoadingDelayed(true);
                // topVisible is true when both price bounds are zero; then only a toast is shown
                // and no search runs.
                if (this.activity.topVisible) {
                    ImageLoadUtils.showToast("抱歉，没有小主想要的商品~");
                    this.activity.hideLoading();
                    return;
                }
                this.activity.adapterAttached = true;
                // Filters must be collected before applyKeywords so the request uses the new
                // selection.
                this.activity.collectFilters();
                this.activity.applyKeywords(this.activity.getInputKeywords(), this.activity.adapterAttached);
                return;
            default:
                return;
        }
    }
}
