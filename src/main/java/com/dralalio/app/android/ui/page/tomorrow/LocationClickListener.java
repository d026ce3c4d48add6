/*
 * Handles a debounced pick in the location list. It logs a location_click event, stores the
 * location name as the app-wide city and posts a RECOMMEND_SWITCH event. It then returns both
 * names to WhatToWearActivity as an OK result and closes the chooser.
 */
package com.dralalio.app.android.ui.page.tomorrow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.event.RecommendSwitchEvent;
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
     * The first name is stored as cityName and the second as locationName.
     */
    LocationClickListener(LocationChooserListActivity activity, String cityName, String locationName) {
        this.activity = activity;
        this.locationName = locationName;
        this.cityName = cityName;
    }

    @Override
    public void onDebouncedClick(View v) {
        Analytics.getInstance().trackEvent("location_click", EventParams.create().put("location_name", locationName));
        // AppContext.sCity takes locationName rather than cityName, and it is set before the
        // switch event is posted.
        AppContext.sCity = this.locationName;
        EventBus.getDefault().post(new RecommendSwitchEvent(EventType.RECOMMEND_SWITCH, null));
        Intent intent = new Intent(this.activity, WhatToWearActivity.class);
        // Extra "city_name" carries cityName and "location_name" carries locationName.
        intent.putExtra("city_name", this.cityName);
        intent.putExtra("location_name", this.locationName);
        // The result has to be set before finish is called for the caller to receive it.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
