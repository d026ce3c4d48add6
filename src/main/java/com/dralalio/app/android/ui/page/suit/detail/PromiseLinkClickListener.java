/*
 * On a debounced tap, opens the promise link from the app's global config in the in-app web
 * activity, using the host fragment's activity.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

class PromiseLinkClickListener extends DebouncedClickListener {
    final SuitDetailFragment host;

    PromiseLinkClickListener(SuitDetailFragment host) {
        this.host = host;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The link is read at click time, so a config change made after construction is picked up.
        CyzsWebActivity.start(host.activity, AppContext.appConfig.promiseLink, false, true);
    }
}
