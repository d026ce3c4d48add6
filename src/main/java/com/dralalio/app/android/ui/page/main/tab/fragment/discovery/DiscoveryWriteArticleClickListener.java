/*
 * Debounced click handler that starts a search from the fragment's context with the fixed keyword
 * "文章".
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.SearchTipsManager;

public final class DiscoveryWriteArticleClickListener extends DebouncedClickListener
{
    final DiscoveryFragment fragment;

    DiscoveryWriteArticleClickListener(DiscoveryFragment discoveryFragment)
    {
        fragment = discoveryFragment;
    }

    @Override
    public void onDebouncedClick(View view)
    {
        // The fragment must be attached, because getContext() is null otherwise.
        SearchTipsManager.startSearch(fragment.getContext(), "文章");
    }
}
