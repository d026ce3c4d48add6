/*
 * Finishes the host activity of the social list fragment on a debounced tap; getActivity must not
 * be null at that time.
 */
package com.dralalio.app.android.ui.page.user.social;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class BackClickListener extends DebouncedClickListener {

    final PageSocialListFragment fragment;

    BackClickListener(PageSocialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.getActivity().finish();
    }
}
