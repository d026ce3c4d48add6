package com.dralalio.app.android.ui.page.image.show;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over the viewer's pre-built page views. The list is the pager's own, so a page removed
 * from it (DeleteImageClickListener) drops out on notifyDataSetChanged.
 */
class ZoomPagerAdapter extends PagerAdapter {

    final ImageZoomViewerPager pager;
    final List<View> pages;

    ZoomPagerAdapter(ImageZoomViewerPager pager, List<View> pages) {
        this.pager = pager;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** A page no longer in the list is reported as gone, so the pager removes it. */
    @Override
    public int getItemPosition(Object object) {
        int index = pages.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }
}
