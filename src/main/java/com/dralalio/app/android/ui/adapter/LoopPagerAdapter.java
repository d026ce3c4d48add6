/*
 * A ViewPager adapter over a fixed list of views, used with LoopViewPager for endless paging.
 * instantiateItem treats position 0 and position size + 1 as the extra pages before the first and
 * after the last. For these it uses the view stored as the tag of the last and the first list
 * view. Each view is taken from its old parent before it is added, so a view can be reused across
 * pages.
 */
package com.dralalio.app.android.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenia.LoopViewPager;
import com.dralalio.app.android.utils.LogUtil;

import java.util.List;

/**
 * 一个无限循环的页面适配器
 */
public class LoopPagerAdapter extends PagerAdapter {
    /**
     * These are the pages in display order. Their tags may hold the duplicate views used at the
     * loop edges.
     */
    private List<? extends View> views;

    public LoopPagerAdapter(List<? extends View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own View, so instantiateItem returns the view it added.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // A view no longer in the list returns POSITION_NONE, which makes the pager remove it;
        // views still present get the superclass answer.
        if (views.indexOf(object) >= 0) {
            return super.getItemPosition(object);
        }
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = null;
        if (position == 0) {
            // If the tag is null, v stays null: nothing is added and null is returned as the page
            // key.
            v = (View) views.get(views.size() - 1).getTag();
        } else if (position == views.size() + 1) {
            v = (View) views.get(0).getTag();
        } else {
            v = views.get(LoopViewPager.toRealPosition(position, views.size()));
        }
        if (v != null) {
            // A View can have only one parent, and addView throws if it already has one, so it is
            // first removed from any earlier parent.
            if (v.getParent() != null) {
                ((ViewGroup)v.getParent()).removeView(v);
            }
            container.addView(v);
        }
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LogUtil.debug("--->  destroyItem = " + position);
        container.removeView((View) object);
    }
}
