/*
 * On a debounced click, opens the location chooser with request code 13 and the address's current
 * province, city and county ids. The pick comes back through
 * EditConsigneeActivity.onActivityResult under that same code.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.LocationDetailChooser;

class ChooseLocationListener extends DebouncedClickListener {

    final EditConsigneeActivity activity;

    ChooseLocationListener(EditConsigneeActivity editConsigneeActivity) {
        activity = editConsigneeActivity;
    }

    @Override
    public void onDebouncedClick(View v) {
        LocationDetailChooser.start(activity, 13, activity.shippingInfo.provinceId, activity.shippingInfo.cityId, activity.shippingInfo.countyId);
    }
}
