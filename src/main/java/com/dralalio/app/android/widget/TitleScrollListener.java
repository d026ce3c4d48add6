package com.dralalio.app.android.widget;

/**
 * Passes the vertical offset of a {@link VerticalScrollView} to its {@link CYZSTitleView}.
 */
class TitleScrollListener implements OffsetListener {

    final CYZSTitleView titleView;

    TitleScrollListener(CYZSTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onOffsetChanged(int x, int y, int oldx, int oldy) {
        titleView.onScrollChanged(y);
    }
}
