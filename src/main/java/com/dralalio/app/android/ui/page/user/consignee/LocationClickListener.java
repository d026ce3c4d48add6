/*
 * Opens the region chooser for the edited address and passes it the address's current province,
 * city and county ids.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.LocationDetailChooser;

class LocationClickListener extends DebouncedClickListener {

    final EditConsigneeActivity activity;

    LocationClickListener(EditConsigneeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        LocationDetailChooser.start(activity, 13, activity.shippingInfo.provinceId,
                activity.shippingInfo.cityId, activity.shippingInfo.countyId);
    }
}
