/*
 * Handles a debounced tap by opening the personal page of the user attached to the activity's
 * current brand groupon, passing that user's avatar link, id and type.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ProfileNavigator;

class BrandAvatarClickListener extends DebouncedClickListener {

    final BrandDetailActivity activity;

    BrandAvatarClickListener(BrandDetailActivity branddetailactivity) {
        activity = branddetailactivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // brandGroupon and its userinfo are read at tap time, so both must be non-null by then;
        // the literals 5 and false are handed to ProfileNavigator unchanged.
        ProfileNavigator.openPersonalPage(activity, activity.brandGroupon.userinfo.avatarLink, activity.brandGroupon.userinfo.userId, 5, false, activity.brandGroupon.userinfo.userType);
    }
}
