/*
 * Records one statistics event for its url the first time an offset change has dX at least dY
 * minus 100; the loaded flag blocks repeats. For example, with dY 900 it fires once dX reaches
 * 800.
 */
package com.dralalio.app.android.ui.page.web;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.widget.OffsetListener;

class ScrollEndListener implements OffsetListener {

    final CyzsWebActivity activity;
    final String url;
    boolean loaded = false;

    ScrollEndListener(CyzsWebActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onOffsetChanged(int x, int y, int dX, int dY) {
        if (!loaded && dX >= (dY - 100)) {
            loaded = true;
            StatisticsController.getInstance(activity).statClickTypedId(270, 4, "1", this.url);
        }
    }
}
