/*
 * Opens the share chooser for AgeSuitActivity. The share text depends on ageCategory: 1 gives the
 * Girl text and any other value gives the Lady text. The call also passes the loader's label, the
 * first suit image and the same ageCategory.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.data.AgeSuitListLoader;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class ShareChooserClickListener extends DebouncedClickListener {
    final AgeSuitActivity activity;

    ShareChooserClickListener(AgeSuitActivity ageSuitActivity) {
        super();
        activity = ageSuitActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        String shareText = activity.ageCategory == 1 ? "我很喜欢Girl的搭配，你也一起来看看吧" : "我很喜欢Lady的搭配，你也一起来看看吧";
        // The cast requires dataSource to be a AgeSuitListLoader, or it throws ClassCastException.
        CYZSShareViewChooser.startAgeShare(activity, ((AgeSuitListLoader)activity.dataSource).label, shareText, activity.getFirstSuitImage(), activity.ageCategory);
    }
}
