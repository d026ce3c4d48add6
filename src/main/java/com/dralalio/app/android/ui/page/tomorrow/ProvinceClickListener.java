/*
 * Switches LocationChooserListActivity from its province list to the cities of one province when
 * that province's row is tapped.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 点点击省/直辖市
 */
class ProvinceClickListener extends DebouncedClickListener {

    final int provinceIndex;
    final LocationChooserListActivity activity;
    ProvinceClickListener(LocationChooserListActivity activity, int provinceIndex) {
        this.activity = activity;
        this.provinceIndex = provinceIndex;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.provinceScroll.setVisibility(View.GONE);
        activity.cityScroll.setVisibility(View.VISIBLE);
        // Clearing first keeps a later province tap from adding to the previous province's rows;
        // if cityNames[3] holds 5 names, exactly 5 rows appear, each built with province index 3.
        activity.cityList.removeAllViews();
        for(int i = 0; i < activity.cityNames[provinceIndex].length; i++) {
            activity.cityList.addView(activity.createCityItem(activity.cityNames[provinceIndex][i], provinceIndex));
        }
    }
}
