/*
 * Connects the pull-to-refresh frame to the activity. A pull is allowed only when
 * PtrDefaultHandler finds the content can be pulled down, and a started refresh calls
 * activity.refreshOnResume().
 */
package com.dralalio.app.android.ui.base.activity.more;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshHandler implements PtrHandler {

    final BaseRecyclerActivity activity;

    RefreshHandler(BaseRecyclerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.refreshOnResume();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
