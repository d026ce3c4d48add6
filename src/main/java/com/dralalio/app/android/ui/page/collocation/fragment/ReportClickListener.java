/*
 * Opens the collocation test's report link when the header's guide entry gets a debounced tap. It
 * reads AppContext.collocationTest directly, so that object must be set before the tap.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ReportClickListener extends DebouncedClickListener {
    final CollocationSuitStub stub;

    ReportClickListener(CollocationSuitStub stub) {
        super();
        this.stub = stub;
    }

    @Override
    public void onDebouncedClick(View view) {
        DeepLinkRouter.openUri(AppContext.collocationTest.reportLink, stub.getActivity(), true);
    }
}
