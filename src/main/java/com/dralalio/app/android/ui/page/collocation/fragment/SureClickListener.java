package com.dralalio.app.android.ui.page.collocation.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.SafeClickListener;
import com.dralalio.app.android.utils.UriRouter;

class SureClickListener extends SafeClickListener {
    final CollocationSuitGuideLay lay;

    SureClickListener(CollocationSuitGuideLay lay) {
        this.lay = lay;
    }

    @Override
    public void onSafeClick(View v) {
        // Navigates only when a config with a non-empty report link exists. The click is logged
        // either way, and the overlay stays shown.
        if (AppContext.appConfig != null && !TextUtils.isEmpty(AppContext.appConfig.reportLink)) {
            UriRouter.routeSimple(AppContext.appConfig.reportLink, lay.getContext(), true);
        }
        StatisticsController.getInstance(AppContext.instance).recordClickLogged(263, "3", "2");
    }
}
