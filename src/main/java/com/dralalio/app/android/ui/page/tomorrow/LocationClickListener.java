package com.dralalio.app.android.ui.page.tomorrow;

import android.content.Intent;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.event.AppEventG;
import com.dralalio.app.android.event.EventType;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.analytics.EventParams;

import org.greenrobot.eventbus.EventBus;

class LocationClickListener extends DebouncedClickListener {
    final LocationChooserListActivity activity;
    final String cityName;
    final String locationName;

    /**
     * str is stored as cityName and str2 as locationName.
     */
    LocationClickListener(LocationChooserListActivity locationChooserListActivity, String str, String str2) {
        activity = locationChooserListActivity;
        locationName = str2;
        cityName = str;
    }

    @Override
    public void onDebouncedClick(View v) {
        Analytics.getInstance().trackEvent("location_click", EventParams.create().put("location_name", locationName));
        // The global city is set before the RECOMMEND_SWITCH event is created, so anything
        // reacting to it sees the new value.
        AppContext.sCity = this.locationName;
        EventBus.getDefault().post(new AppEventG(EventType.RECOMMEND_SWITCH, null));
        Intent intent = new Intent(this.activity, WhatToWearActivity.class);
        // Extra "city_name" carries cityName and "location_name" carries locationName. The result
        // code is -1 (RESULT_OK).
        intent.putExtra("city_name", this.cityName);
        intent.putExtra("location_name", this.locationName);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
