/*
 * Opens the link carried by the loaded work list when its view is tapped, routing it through
 * DeepLinkRouter with the work activity as context. Taps pass through the debounce base class
 * first.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.view.View;

import com.dralalio.app.android.bean.stylist.StyListWorkList;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.stylist.loader.WorkListLoader;
import com.dralalio.app.android.utils.DeepLinkRouter;

class WorkLinkClickListener extends DebouncedClickListener {

    final StyListMyWorkActivity activity;

    WorkLinkClickListener(StyListMyWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Assumes dataModel is a WorkListLoader holding a StyListWorkList, and opens its link.
        DeepLinkRouter.openUri(((StyListWorkList) ((WorkListLoader) activity.dataModel).dataModel).link,
                activity, true);
    }

}
