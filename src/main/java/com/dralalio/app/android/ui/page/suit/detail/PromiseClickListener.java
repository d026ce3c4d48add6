package com.dralalio.app.android.ui.page.suit.detail;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

/**
 * Debounced tap that opens AppContext.platformServiceInfo.promiseLink in the app's web page, with
 * the flags false and true as given.
 */
class PromiseClickListener extends DebouncedClickListener {

    final DPYXDetailDoubleScrollFragment fragment;

    PromiseClickListener(DPYXDetailDoubleScrollFragment detailFragment) {
	super();
	fragment = detailFragment;
    }

    @Override
    public void onDebouncedClick(View view) {
	CyzsWebActivity.start(fragment.activity, AppContext.platformServiceInfo.promiseLink, false, true);
    }
}
