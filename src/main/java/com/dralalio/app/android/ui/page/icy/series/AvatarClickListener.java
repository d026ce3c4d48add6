/*
 * Reports a statistics click with the series owner id and series id when the avatar callback
 * fires; the url passed in is ignored.
 */
package com.dralalio.app.android.ui.page.icy.series;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

class AvatarClickListener implements ResultCallback<String> {
    final ICYSeriesViewPagerFragment fragment;

    AvatarClickListener(ICYSeriesViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String url) {
        StatisticsController.getInstance(fragment.activity).statClickDefault(242, fragment.userId, fragment.seriesId);
    }
}
