/*
 * Forwards a back-icon click to the title view's scrollCallback, which is read at click time, so a
 * callback set later still gets the click.
 */
package com.dralalio.app.android.widget;

import android.view.View;

/**
 * Back icon of {@link CYZSTitleView}: tells the screen's callback.
 */
class TitleBackClickListener implements View.OnClickListener {

    private final CYZSTitleView titleView;

    TitleBackClickListener(CYZSTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, the click is ignored.
        if (titleView.scrollCallback != null) {
            titleView.scrollCallback.backClick(v);
        }
    }
}
