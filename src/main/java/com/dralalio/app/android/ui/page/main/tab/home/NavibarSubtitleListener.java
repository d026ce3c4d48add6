/*
 * The navibar view is looked up in the fragment each time a value arrives, rather than being held
 * in a field, so the current view is always the one used. When the lookup returns null, the
 * selected value is silently dropped.
 */
package com.dralalio.app.android.ui.page.main.tab.home;

import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.ItemSelectCallback;
import com.dralalio.app.android.ui.page.main.tab.home.custom.HomePageNavibarView;

/**
 * Pushes each selected minute into the home page navibar's preview minute.
 */
public final class NavibarSubtitleListener implements ItemSelectCallback {
    final HomePageTabFragment fragment;

    NavibarSubtitleListener(HomePageTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String value) {
        HomePageNavibarView navibarView = (HomePageNavibarView) this.fragment.getViewById(R.id.navibarView);
        if (navibarView != null) {
            navibarView.setPreviewMinute(value);
        }
    }
}
