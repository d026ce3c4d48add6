/*
 * Routes debounced clicks on the atlas screen's views: the bottom bar closes the hosting activity,
 * and the next button asks the fragment's presenter to share the page the pager currently shows.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.listener.DebouncedClickListener;

class AtlasFragmentClickListener extends DebouncedClickListener {

    final AtlasFragment fragment;

    AtlasFragmentClickListener(AtlasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_bar:
                fragment.getActivity().finish();
                break;
            case R.id.next_button:
                fragment.presenter.share(fragment.viewPager.getCurrentItem());
                break;
        }
    }
}
