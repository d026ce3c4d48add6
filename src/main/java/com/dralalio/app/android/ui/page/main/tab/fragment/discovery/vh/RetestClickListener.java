/*
 * Starts the retest flow from a collocation card. A debounced tap logs retest_click with the
 * model's title, then shows a confirmation dialog built by ImageLoadUtils.createDialogResIds.
 * Navigation only happens through RetestDialogConfirmListener.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.dialog.self.DialogClickListener;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoverSuitsModel;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.analytics.EventParams;

public final class RetestClickListener extends DebouncedClickListener {
    final CollocationVH holder;
    final DiscoverSuitsModel model;

    RetestClickListener(CollocationVH holder, DiscoverSuitsModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View it) {
        Analytics.getInstance().trackEvent("retest_click", EventParams.create().put("module_name", this.model.getTitle()));
        // The dialog is described by resource ids passed in a fixed order. The DialogClickListener
        // passed last keeps a reference to this object so it can reach holder.mContext when
        // invoked.
        ImageLoadUtils.createDialogResIds(this.holder.mContext, Integer.valueOf(2130837963), Integer.valueOf(2131231123),
                Integer.valueOf(2131231121), Integer.valueOf(2131231120), Integer.valueOf(2131231122), null,
                (DialogClickListener) new RetestDialogConfirmListener(this));
    }
}
