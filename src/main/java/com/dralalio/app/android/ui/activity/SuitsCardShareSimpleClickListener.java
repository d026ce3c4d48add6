/*
 * Starts the same type 19 share as the suits card share listener, with content falling back to the
 * title. The share image has no banner fallback.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class SuitsCardShareSimpleClickListener extends DebouncedClickListener {
    final SuitsCardActivity activity;

    SuitsCardShareSimpleClickListener(SuitsCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The data source's shareImage is passed as it is, even when it is empty or null.
        CYZSShareViewChooser.startType19Share(activity, activity.dataSource.shareLink,
                activity.dataSource.title,
                TextUtils.isEmpty(activity.dataSource.shareContent) ? activity.dataSource.title :
                        activity.dataSource.shareContent,
                activity.dataSource.shareImage);
    }
}
