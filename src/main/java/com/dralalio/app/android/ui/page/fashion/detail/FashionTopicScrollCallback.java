/*
 * Forwards offset changes to the fragment's page callback, fetching that callback lazily from the
 * hosting FashionTopicViewPagerActivity.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import com.dralalio.app.android.widget.OffsetListener;

class FashionTopicScrollCallback implements OffsetListener {

    final FashionTopicDetailFragment fragment;

    FashionTopicScrollCallback(FashionTopicDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(int scrollX, int scrollY, int offset, int range) {
        // Does nothing while detached, because the activity is needed to look up the callback.
        if (fragment.getActivity() == null)
            return;
        if (fragment.callback == null) {
            fragment.callback = ((FashionTopicViewPagerActivity) fragment.getActivity()).pageListener;
        }
        // Reports the end once the offset is within 100 of the range; with a range of 2000, an
        // offset of 1900 gives true. The RecyclerView argument is null.
        fragment.callback.onScrolled(null, 0, scrollY, offset >= (range - 100));
    }
}
