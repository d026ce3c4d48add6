/*
 * Debounced click on the collocation result page's share button. It opens the type-22 share
 * chooser with the link, text, title and image held by the activity's loader.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.data.SuitListLoader;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class BottomBarShareClickListener extends DebouncedClickListener{

    final CollocationResultActivity activity;

    BottomBarShareClickListener(CollocationResultActivity activity){this.activity = activity;}

    @Override
    public void onDebouncedClick(View v) {
        // The activity's data source must be a SuitListLoader, or this cast throws.
        SuitListLoader loader = (SuitListLoader) activity.dataSource;
        // Without a share link the tap is ignored.
        if (!TextUtils.isEmpty(loader.shareLink)) {
            CYZSShareViewChooser.startType22Share(activity,
                    loader.shareLink,loader.shareContent,loader.shareTitle,loader.shareImage);
        }

    }
}
