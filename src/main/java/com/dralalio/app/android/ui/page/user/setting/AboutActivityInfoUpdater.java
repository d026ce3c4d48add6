/*
 * Copies the fields that AboutActivityInfoCallback stored on AboutActivity into its views; it runs
 * through runOnUiThread and reaches the activity through the parent callback.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.common.util.ScreenUtils;

class AboutActivityInfoUpdater implements Runnable {

    final AboutActivityInfoCallback parent;

    AboutActivityInfoUpdater(final AboutActivityInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty covers both null and "", so a missing phone leaves the row's
        // visibility as it was instead of showing an empty row.
        if (!TextUtils.isEmpty(parent.activity.phone)) {
            parent.activity.phoneRow.setVisibility(View.VISIBLE);
            parent.activity.phoneView.setText(parent.activity.phone);
        }
        if (!TextUtils.isEmpty(parent.activity.website)) {
            parent.activity.websiteView.setText(parent.activity.website);
        }
        // With no image or no image URL the whole content layout is hidden. Otherwise the layout
        // is shown, the logo is sized from a 27dp value and the image's width and height, and then
        // the load starts.
        if (parent.activity.image == null || TextUtils.isEmpty(parent.activity.image.image)) {
            parent.activity.contentLayout.setVisibility(View.GONE);
        } else {
            parent.activity.contentLayout.setVisibility(View.VISIBLE);
            parent.activity.logoView.setHeightFromRatio(ScreenUtils.dpToPx(27.0F), parent.activity.image.getWidth(), parent.activity.image.getHeight());
            ImageLoadUtils.loadImageSized(parent.activity.image.image, parent.activity.logoView, 500);
        }
    }
}
