/*
 * Opens the platform's future-promise link in the in-app web screen, titled with the matching
 * string resource. The link is read from the shared AppContext.platformServiceInfo at click time,
 * so each tap uses whatever that object holds then.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

class FuturePromiseClick extends DebouncedClickListener {
    final CYZSOrderDetailActivity activity;

    FuturePromiseClick(CYZSOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        CyzsWebActivity.start(activity, AppContext.platformServiceInfo.futurePromiseLink,
                    activity.resources.getString(R.string.icon_dialog_futrure_promise_title),
                false, true);
    }
}
