/*
 * Each selected value triggers a fresh lookup of the navibar view in the fragment, so no stale
 * view reference is kept. If the lookup returns null, nothing happens and the value is lost.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.ItemSelectCallback;
import com.dralalio.app.android.ui.page.main.tab.home.custom.HomePageNavibarView;

/**
 * Pushes each selected hour into the home page navibar's preview hour.
 */
public final class NavibarTitleListener implements ItemSelectCallback {
    final HomePageTabFragment fragment;

    NavibarTitleListener(HomePageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String value) {
        HomePageNavibarView navibarView = (HomePageNavibarView) this.fragment.getViewById(R.id.navibarView);
        if (navibarView != null) {
            navibarView.setPreviewHour(value);
        }
    }
}
