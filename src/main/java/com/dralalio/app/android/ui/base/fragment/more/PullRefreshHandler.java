/*
 * Connects the pull-to-refresh layout to the fragment: a started refresh calls refreshData, and a
 * pull is allowed only when the library's default check says the content can be pulled down.
 */
package com.dralalio.app.android.ui.base.fragment.more;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler{
    final BaseRecyclerFragment fragment;
    PullRefreshHandler(BaseRecyclerFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        this.fragment.refreshData();
    }
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}
