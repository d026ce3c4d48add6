/*
 * Forwards scroll offsets from the sticky layout to the navibar, which fades its title, and keeps
 * pull-to-refresh enabled only while the layout sits at the top.
 */
package com.dralalio.app.android.ui.page.main.tab.home.custom;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.MediumTextView;
import com.dralalio.app.android.widget.StickyNavLayout;
import com.dralalio.app.android.widget.OnOffsetChangedListener;
import com.dralalio.app.android.widget.ptr.CYZSPtrClassicFrameLayout;

final class StickyScrollListener implements OnOffsetChangedListener {
    final HomePageNavibarView navbar;
    final View stickyLayout;

    StickyScrollListener(HomePageNavibarView homePageNavibarView, View view) {
        this.navbar = homePageNavibarView;
        this.stickyLayout = view;
    }

    @Override // com.dralalio.app.android.widget.OnOffsetChangedListener
    public final void onOffsetChanged(int i, int offset) {
        this.navbar.setScrollOffset(offset);
        CYZSPtrClassicFrameLayout pullRefreshLayout = this.navbar.getPullRefreshLayout();
        if (pullRefreshLayout != null) {
            // An offset of 0 or below enables refresh, and any positive offset, such as 10,
            // disables it.
            pullRefreshLayout.setEnabled(this.navbar.getScrollOffset() <= 0);
        }
        // The cast holds because bindStickyNavLayout registers this listener only on a
        // StickyNavLayout; while its top is not hidden, the title is reset to a string resource.
        if (!((StickyNavLayout) this.stickyLayout).isTopHidden()) {
            ((MediumTextView) this.navbar.findCachedViewById(R.id.title)).setText((CharSequence) this.navbar.getContext().getString(2131231998));
        }
    }
}
