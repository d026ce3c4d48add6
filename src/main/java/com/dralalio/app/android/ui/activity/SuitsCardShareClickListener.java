/*
 * Starts a type 19 share of the suits card using the data source's link and title. An empty
 * content falls back to the title, and an empty share image falls back to the banner image.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class SuitsCardShareClickListener extends DebouncedClickListener {
    final SuitsCardActivity activity;

    SuitsCardShareClickListener(SuitsCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // For example, with shareContent "" and shareImage null, the shared text is the title and
        // the image is banner.image.
        CYZSShareViewChooser.startType19Share(activity, activity.dataSource.shareLink,
                activity.dataSource.title,
                TextUtils.isEmpty(activity.dataSource.shareContent) ? activity.dataSource.title :
                        activity.dataSource.shareContent,
                TextUtils.isEmpty(activity.dataSource.shareImage) ? activity.dataSource.banner.image :
                        activity.dataSource.shareImage);
    }
}
