/*
 * Supplies one page per forum home tab to a view pager. Each list fragment it builds is registered
 * in the host's listFragments map and as an app bar offset listener. When such a page is
 * destroyed, its adverts, thread list and data count are copied into the host's per-tab caches and
 * both registrations are removed. No adapter state is saved.
 */
package com.dralalio.app.android.ui.page.forum.home;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.forumhome.ForumHomeItemBean;
import com.dralalio.app.android.bean.forumhome.ForumHomeTab;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;

import java.util.ArrayList;

class ForumTabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The tab to build first. The first getItem call always sets it to -1.
     */
    private int startIndex;
    final ForumHomeFragment fragment;

    public ForumTabPagerAdapter(ForumHomeFragment fragment, FragmentManager fm, int startIndex) {
        super(fm);
        this.fragment = fragment;
        this.startIndex = startIndex;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // With startIndex 3, a first request for position 0 yields a plain BaseFragment and resets
        // startIndex to -1. After that, every request, including position 3, builds a list
        // fragment. With startIndex 0 or 1, the first request builds a list fragment whatever its
        // position.
        if (position == startIndex || startIndex <= 1) {
            // Only the first list fragment built receives the original start index; later ones
            // receive -1.
            int startType = startIndex;
            startIndex = -1;
            ForumHomeTab tab = this.fragment.tabs.get(position);
            fragment = ForumHomeListFragment.newInstance(tab.tabId, tab.type, position, startType);
            if (fragment != null) {
                ((ForumHomeListFragment) fragment).setParentFragment(this.fragment);
                this.fragment.appBarLayout.addOnOffsetChangedListener((ForumHomeListFragment) fragment);
                this.fragment.listFragments.put(position, (ForumHomeListFragment) fragment);
            } else {
                // A plain BaseFragment stands in when newInstance returns null, and it is not
                // registered anywhere.
                fragment = new BaseFragment();
            }
        } else {
            fragment = new BaseFragment();
            startIndex = -1;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // A null tab list gives no pages.
        return fragment.tabs == null ? 0 : fragment.tabs.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof ForumHomeListFragment) {
            ForumHomeListFragment frag = (ForumHomeListFragment) object;
            if (frag.getTabType() == 0) {
                // Only a tab of type 0 carries adverts, which replace the host's advert list.
                fragment.adverts.clear();
                fragment.adverts.addAll(frag.getAdvertList());
            }
            // Cached by tab id rather than by position. getThreadList must return an ArrayList, or
            // the cast throws.
            fragment.itemsByTab.put(frag.getTabId(), (ArrayList<ForumHomeItemBean>) frag.getThreadList());
            fragment.pageNumbersByTab.put(frag.getTabId(), frag.getDataCount());
            fragment.appBarLayout.removeOnOffsetChangedListener(frag);
            // This removes by position, matching the put in getItem.
            fragment.listFragments.remove(position);
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager saves no fragment state for its pages.
        return null;
    }
}
