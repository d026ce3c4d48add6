/*
 * Opens the platform promise link from AppContext.platformServiceInfo in the in-app web screen,
 * titled with the promise dialog string. It matches FuturePromiseClick except for the link and
 * title, and passes the same false and true flags.
 */
package com.dralalio.app.android.ui.page.order.detail;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

class PromiseClick extends DebouncedClickListener {
    final CYZSOrderDetailActivity activity;

    PromiseClick(CYZSOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        CyzsWebActivity.start(activity, AppContext.platformServiceInfo.promiseLink,
                activity.resources.getString(R.string.icon_dialog_promise_title),
                false, true);
    }
}
