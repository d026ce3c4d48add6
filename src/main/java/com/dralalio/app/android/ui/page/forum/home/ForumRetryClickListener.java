/*
 * Debounced retry action for the forum list: each click that passes the debounce hides the
 * fragment's empty view, then calls refresh(true) on the fragment.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ForumRetryClickListener extends DebouncedClickListener
{
    final ForumHomeListFragment fragment;

    ForumRetryClickListener(ForumHomeListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v)
    {
        fragment.emptyView.setVisibility(View.GONE);
        fragment.refresh(true);
    }
}
