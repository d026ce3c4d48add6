/*
 * Pager adapter that creates one topic detail fragment per entry in the activity's mediaList. The
 * page count is fixed when the adapter is built. Live fragments are kept in the activity's
 * fragments map by position and removed when the pager destroys them. Types handled by a native
 * adapter get a fragment built from the media id and type; all others get one built from the media
 * link.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dralalio.app.android.bean.FashionMediaModel;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;
import com.dralalio.common.util.StringUtils;

class MediaPagerAdapter extends FragmentStatePagerAdapter {
    final FashionTopicViewPagerActivity activity;
    /**
     * Fixed at construction; a changed mediaList needs a new adapter, which MediaListRunnable
     * creates each time.
     */
    private int count;
    /**
     * Index the pager was opened at; after the first getItem call it becomes -1.
     */
    private int selectedIndex;

    MediaPagerAdapter(FashionTopicViewPagerActivity fashionTopicViewPagerActivity, FragmentManager fm, int count, int selectedIndex) {
        super(fm);
        this.activity = fashionTopicViewPagerActivity;
        this.count = count;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment result;
        // Only the very first call can return a placeholder: with selectedIndex 5, getItem(0)
        // returns an empty BaseFragment, selectedIndex drops to -1, and every later position then
        // passes the <= 1 test. A selectedIndex of 0 or 1 gives real fragments for all positions.
        if (position == this.selectedIndex || this.selectedIndex <= 1) {
            FashionTopicDetailFragment result2;
            FashionMediaModel model = this.activity.mediaList.get(position);
            // A type that does not parse becomes 0 and takes the link-based default branch.
            int type = StringUtils.parseIntOrZero((Object) model.type);
            // Marks the last page so its fragment knows it ends the topic.
            boolean isEnd = position == this.activity.mediaList.size() - 1;
            switch (type) {
                case 2:
                case 64:
                case 128:
                case 256:
                case 512:
                case 2048:
                    result2 = FashionTopicDetailFragment.newInstance(model.mediaId, StringUtils.parseIntOrZero((Object) model.type), true, false, model.subject, isEnd, position, this.selectedIndex);
                    break;
                default:
                    result2 = FashionTopicDetailFragment.newInstance(model.mediaId, model.link, true, model.subject, isEnd, position, this.selectedIndex);
                    break;
            }
            // A null fragment is replaced by an empty BaseFragment and is not recorded in the map.
            if (result2 == null) {
                result = new BaseFragment();
            } else {
                result = result2;
                this.activity.fragments.put(position, result2);
            }
            this.selectedIndex = -1;
        } else {
            this.selectedIndex = -1;
            result = new BaseFragment();
        }
        return result;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Keeps the map limited to fragments the pager still holds.
        this.activity.fragments.remove(position);
    }
}
