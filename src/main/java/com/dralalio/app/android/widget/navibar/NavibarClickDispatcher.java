/*
 * Single debounced click listener shared by the navigation bar's buttons. It maps the clicked
 * view's id to one NavibarCallback hook. Nothing happens while no callback is set, and ids with no
 * case here, such as the title's, pass through without a call.
 */
package com.dralalio.app.android.widget.navibar;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;

class NavibarClickDispatcher extends DebouncedClickListener {
    final NavibarView navibar;

    NavibarClickDispatcher(NavibarView navibar) {
        this.navibar = navibar;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The callback is read at click time, so setCallback takes effect for later clicks without
        // registering the listener again.
        if (navibar.callback != null) {
            switch (v.getId()) {
                case R.id.back_button:
                    navibar.callback.onBackClick();
                    break;
                case R.id.right_close_icon:
                    navibar.callback.onCloseClick();
                    break;
                case R.id.right_share_icon:
                    navibar.callback.onShareClick();
                    break;
                case R.id.right_search_icon:
                    navibar.callback.onSearchClick();
                    break;
                case R.id.right_more_icon:
                    navibar.callback.onMoreClick();
                    break;
            }
        }
    }
}
