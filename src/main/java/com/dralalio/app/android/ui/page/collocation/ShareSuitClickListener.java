/*
 * Share button in the result page header. When the activity's dataSource is a SuitListLoader with
 * a non-empty shareLink, it opens the share chooser with the loader's link, content, title and
 * image. The fields are read at click time, so clicks before the loader fills them do nothing.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.data.SuitListLoader;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class ShareSuitClickListener extends DebouncedClickListener {
    final CollocationResultActivity activity;

    ShareSuitClickListener(CollocationResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (activity.dataSource instanceof SuitListLoader) {
            SuitListLoader dataSource = (SuitListLoader) activity.dataSource;
            if (!TextUtils.isEmpty(dataSource.shareLink))
                CYZSShareViewChooser.startType22Share(activity, dataSource.shareLink, dataSource.shareContent, dataSource.shareTitle, dataSource.shareImage);
        }
    }
}
