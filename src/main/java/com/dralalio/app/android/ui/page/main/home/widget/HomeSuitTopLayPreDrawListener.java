/*
 * Watches the suit tabs row before it is drawn. Once its top is non-zero, it shows a guide through
 * GuideHelper when the host context is a MainActivity, then unregisters itself.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.ViewTreeObserver;

import com.dralalio.app.android.ui.page.main.MainActivity;
import com.dralalio.app.android.widget.guide.GuideHelper;

class HomeSuitTopLayPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final HomeSuitTopLay lay;

    HomeSuitTopLayPreDrawListener(HomeSuitTopLay lay) {
        this.lay = lay;
    }

    @Override
    public boolean onPreDraw() {
        if (lay.tabsLayout.getTop() != 0) {
            if (lay.context instanceof MainActivity) {
                GuideHelper.show((MainActivity) lay.context, 128, new HomeSuitGuideCallback(this));
            }
            lay.tabsLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning false cancels the current draw pass in every case, including the passes that
        // happen while tabsLayout's top is still zero.
        return false;
    }
}
