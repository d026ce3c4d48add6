/*
 * Pages through a fixed list of prebuilt views. Each page object is the view itself, added to the
 * container when instantiated and removed when destroyed. The page count is the list size.
 */
package com.dralalio.app.android.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class ViewPagerAdapter extends PagerAdapter {
    private List<? extends View> views;
    final AppBundleActivity activity;

    ViewPagerAdapter(AppBundleActivity activity, List<? extends View> views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position), 0);
        // The view returned here is the page key, which isViewFromObject matches by identity.
        return views.get(position);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
