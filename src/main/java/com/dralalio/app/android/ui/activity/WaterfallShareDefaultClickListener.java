/*
 * Starts the same type 20 topic share as the per-image listener, with content falling back to the
 * title. The share image is sent as it is, because no image is bound here for a fallback.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.data.TopicListLoader;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class WaterfallShareDefaultClickListener extends DebouncedClickListener {
    final SuitWaterfallActivity activity;

    WaterfallShareDefaultClickListener(SuitWaterfallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Every value is read at click time from the data source cast to TopicListLoader. A data
        // source of another type throws ClassCastException.
        CYZSShareViewChooser.startType20Share(activity, ((TopicListLoader) activity.dataSource).shareLink,
                ((TopicListLoader) activity.dataSource).title,
                TextUtils.isEmpty(((TopicListLoader) activity.dataSource).shareContent) ?
                        ((TopicListLoader) activity.dataSource).title :
                        ((TopicListLoader) activity.dataSource).shareContent,
                ((TopicListLoader) activity.dataSource).shareImage);
    }
}
