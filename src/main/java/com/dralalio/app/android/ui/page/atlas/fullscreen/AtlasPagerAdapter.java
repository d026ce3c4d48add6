/*
 * Pager adapter that creates one AtlasItemFragment per slot of the fragment's details array; count
 * gives the number of slots. Live item fragments are tracked by position. Slots whose group has
 * not loaded yet get an empty URL. The first item created receives the share-element info for the
 * enter transition. Every item gets the same-goods button and uses the fragment as its fullscreen
 * listener.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.page.atlas.fullscreen.model.AtlasDetailModel;

class AtlasPagerAdapter extends FragmentStatePagerAdapter {

    final AtlasNewFragment fragment;

    /**
     * Filled in instantiateItem and cleared in destroyItem, so it holds only the pages currently
     * instantiated.
     */
    private SparseArray<AtlasItemFragment> itemFragments = new SparseArray<>();

    public AtlasPagerAdapter(AtlasNewFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        AtlasDetailModel model = fragment.details[position];
        AtlasItemFragment item;
        if (model == null) {
            // firstPage is cleared on first use, so only one item ever receives shareElementInfo.
            if (fragment.firstPage) {
                fragment.firstPage = false;
                item = AtlasItemFragment.newInstance("", fragment.shareElementInfo);
            } else {
                item = AtlasItemFragment.newInstance("", null);
            }
        } else {
            // Refreshes the content for currentPosition, not for the position being created.
            fragment.updateContent(fragment.currentPosition);
            if (fragment.firstPage) {
                fragment.firstPage = false;
                item = AtlasItemFragment.newInstance(model.getUrl(), fragment.shareElementInfo);
            } else {
                item = AtlasItemFragment.newInstance(model.getUrl(), null);
            }
        }

        item.setSameGoodsButton(fragment.sameGoodsButton);
        item.setListener(fragment);

        return item;
    }

    @Override
    public int getCount() {
        return fragment.count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast holds because getItem only creates AtlasItemFragment instances.
        AtlasItemFragment fragment = (AtlasItemFragment) super.instantiateItem(container, position);
        itemFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        itemFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public AtlasItemFragment getFragment(int position) {
        return itemFragments.get(position);
    }

    public SparseArray<AtlasItemFragment> getFragments() {
        return itemFragments;
    }
}
