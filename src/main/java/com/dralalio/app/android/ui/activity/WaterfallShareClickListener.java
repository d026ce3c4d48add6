/*
 * Starts a type 20 share of the waterfall topic. Link, title, content and image are read at click
 * time from the activity's data source, cast to TopicListLoader.
 */
package com.dralalio.app.android.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.data.TopicListLoader;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class WaterfallShareClickListener extends DebouncedClickListener {
    final SuitWaterfallActivity activity;
    final CYZSImage image;

    WaterfallShareClickListener(SuitWaterfallActivity activity, CYZSImage image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Content falls back to the title when empty. The image falls back to the clicked image,
        // so an empty shareImage shares image.image. A data source of another type throws
        // ClassCastException.
        CYZSShareViewChooser.startType20Share(activity, ((TopicListLoader) activity.dataSource).shareLink,
                ((TopicListLoader) activity.dataSource).title,
                TextUtils.isEmpty(((TopicListLoader) activity.dataSource).shareContent) ?
                        ((TopicListLoader) activity.dataSource).title :
                        ((TopicListLoader) activity.dataSource).shareContent,
                TextUtils.isEmpty(((TopicListLoader) activity.dataSource).shareImage) ?
                        image.image :
                        ((TopicListLoader) activity.dataSource).shareImage);
    }
}
