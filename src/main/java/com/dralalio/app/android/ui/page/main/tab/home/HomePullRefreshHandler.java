/*
 * Pull-to-refresh handler for the home tab. A pull is allowed only when PtrDefaultHandler reports
 * that the content can be pulled down. Starting a refresh marks the fragment as refreshed and then
 * requests the home data.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class HomePullRefreshHandler implements PtrHandler {
    final HomePageTabFragment fragment;

    HomePullRefreshHandler(HomePageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        HomePageTabFragment.setHasRefreshed(fragment, true);
        HomePageTabFragment.requestHomeDataFor(fragment);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, final View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
    }
}
