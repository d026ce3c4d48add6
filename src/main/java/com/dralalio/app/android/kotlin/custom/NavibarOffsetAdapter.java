/*
 * Forwards the offset argument of each change to the navibar's setScrollOffset.
 */
package com.dralalio.app.android.kotlin.custom;

import com.dralalio.app.android.widget.OnOffsetChangedListener;

final class NavibarOffsetAdapter implements OnOffsetChangedListener {

    final BloggerNavibarView navibar;

    NavibarOffsetAdapter(BloggerNavibarView navibar) {
        this.navibar = navibar;
    }

    @Override
    public final void onOffsetChanged(int changed, int offset) {
        // Sets the absolute offset rather than adding to the current one.
        this.navibar.setScrollOffset(offset);
    }
}
