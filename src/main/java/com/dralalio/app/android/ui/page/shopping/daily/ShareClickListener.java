/*
 * Debounced share-button click that opens the share chooser with the link, content, title and
 * image of the activity's current shareModel. Before any share data has loaded, the click does
 * nothing.
 */
package com.dralalio.app.android.ui.page.shopping.daily;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class ShareClickListener extends DebouncedClickListener {
    final GoodsDailyActivity activity;

    ShareClickListener(GoodsDailyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (activity.shareModel != null) {
            CYZSShareViewChooser.startType29Share(activity,activity.shareModel.link, activity.shareModel.content, activity.shareModel.title, activity.shareModel.image);
        }
    }
}
