/*
 * Saves the edited address on a debounced tap. valid is reset to true before collectInput, because
 * that method can only clear it. saveAddress runs with the activity's save callback only when
 * every check has passed.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SaveClickListener extends DebouncedClickListener {

    final EditConsigneeActivity activity;

    SaveClickListener(EditConsigneeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.valid = true;
        activity.collectInput();
        if (activity.valid) {
            activity.addressController.saveAddress(activity.shippingInfo, activity.createSaveCallback());
        }
    }
}
