package com.dralalio.app.android.widget;

import android.view.View;

/**
 * Share icon (right) of {@link CYZSTitleView}: tells the screen's callback.
 */
class TitleCartClickListener implements View.OnClickListener {

    private final CYZSTitleView titleView;

    TitleCartClickListener(CYZSTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        if (titleView.scrollCallback != null) {
            titleView.scrollCallback.shareClick(v);
        }
    }
}
