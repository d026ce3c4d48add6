/*
 * One-shot pre-draw hook that waits for the suit tab layout to be placed, then asks MainActivity
 * to show the suit guide at that tab's top offset.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import android.view.ViewTreeObserver;

import com.dralalio.app.android.ui.page.main.MainActivity;

class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final HomeSuitTopLay owner;
    final String label;
    final String tag;

    LayoutPreDrawListener(HomeSuitTopLay owner,String label,String tag){
        this.owner = owner;
        this.label = label;
        this.tag = tag;
    }

    /**
     * While getTop() is still 0 the listener stays registered and checks again before the next
     * frame.
     */
    @Override
    public boolean onPreDraw() {
        if (owner.suitTabLay.getTop() != 0) {
            if (owner.context instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) owner.context;
                mainActivity.showSuitGuide(owner.suitTabLay.getTop(), label, tag);
            }
            // The listener unregisters once a nonzero top is seen, so the guide is requested only
            // once.
            owner.suitTabLay.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returning false cancels the current draw pass, including the one in which the listener
        // removes itself.
        return false;
    }
}
