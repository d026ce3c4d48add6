/*
 * Forwards a tab selection, given as a URL, to the fragment's parent fragment; when that fragment
 * has no parent fragment set, the selection is dropped.
 */
package com.dralalio.app.android.ui.page.forum.home;

class ForumHomeListCallback implements TabSelectCallback
{
    final ForumHomeListFragment fragment;

    ForumHomeListCallback(ForumHomeListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(String url)
    {
        if (fragment.parentFragment != null)
        {
            fragment.parentFragment.selectTab(url);
        }
    }
}
