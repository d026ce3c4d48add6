/*
 * Maps a clicked row to a category, after reporting the click to the GrowingIO agent. The list's
 * header count is subtracted first, so header rows fall outside the range and are ignored. For a
 * valid index, the category's id is stored in the fragment before goToWhatToWear is called.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.bean.CYZSRecommendsCategory;
import com.dralalio.app.android.utils.LogUtil;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final WhatToWearRecommendFragment fragment;

    CategoryItemClickListener(WhatToWearRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        VdsAgent.onItemClick(this, adapterView, view, position, id);
        int index = position - fragment.recommendList.getHeaderViewsCount();
        if (index < fragment.categories.size() && index >= 0) {
            LogUtil.debug("---> onItemClick, name = " + fragment.categories.get(index));
            fragment.categoryId = fragment.categories.get(index).categoryId;
            fragment.goToWhatToWear();
        }
    }
}
