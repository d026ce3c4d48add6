/*
 * Bridges the recycler's load-state callback to the top button: true shows the scroll-to-top
 * button and false hides it.
 */
package com.dralalio.app.android.ui.base.fragment.more;

import com.dralalio.app.android.widget.recycler.OnLoadStateListener;

class HeaderVisibilityListener implements OnLoadStateListener{
    final BaseRecyclerFragment fragment;
    HeaderVisibilityListener(BaseRecyclerFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onLoadStateChanged(boolean oversroll) {
        this.fragment.setTopButtonVisible(oversroll);
    }
}
