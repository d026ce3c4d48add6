package com.dralalio.app.android.widget;

/**
 * Passes the scroll of a {@link StickyNavLayout} to its {@link CYZSTitleView}.
 */
class TitleViewListener implements OnOffsetChangedListener {

    final CYZSTitleView titleView;

    TitleViewListener(CYZSTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onOffsetChanged(int offset, int scrollY) {
        titleView.onScrollChanged(scrollY);
    }
}
