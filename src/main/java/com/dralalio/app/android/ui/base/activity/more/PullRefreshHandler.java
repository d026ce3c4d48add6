/*
 * Connects the pull-to-refresh frame to the activity. A started refresh calls onRefreshRequested,
 * and a pull is allowed only when the library's default check finds the content scrolled to its
 * top.
 */
package com.dralalio.app.android.ui.base.activity.more;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {

    PullRefreshHandler(BaseRecyclerActivity host)
    {
        this.activity = host;
    }

	final BaseRecyclerActivity activity;

    @Override
    public void onRefreshBegin(PtrFrameLayout frame)
    {
        this.activity.onRefreshRequested();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
    {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

}
