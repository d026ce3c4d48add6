/*
 * Shows a two-page image guide in a ViewPager with a dot indicator, and leaves it when the next
 * button is tapped. onCreate wires the pager, adapter, indicator and click listener, and each view
 * is looked up through getCachedView. The activity itself listens for page changes and uses the
 * selected index to show the shadow layout on the last page and hide it on the others. The next
 * button hands the tap to GuideNextClickListener, which calls back into onBackPressed.
 */
package com.dralalio.app.android.ui.page.launch.pager;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalmenia.CirclePageIndicator;
import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.custom.CYZSShadowLayout;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.ui.page.launch.pager.adapter.ImagePagerAdapter;

import java.util.HashMap;

/**
 * 启动引导页
 */
public final class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Shared instance used to start this activity; the null constructor argument is ignored.
     */
    public static final GuideActivityLauncher launcher = new GuideActivityLauncher(null);

    /**
     * There is one pager page per entry, so both the page count and the last-page test in
     * onPageSelected follow this array's length.
     */
    private final int[] guideImages = { 2130838944, 2130838945 };
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarEnabled(false);
        setDarkStatusBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);

        ((ViewPager) getCachedView(R.id.viewPager)).setAdapter(new ImagePagerAdapter(this, guideImages));
        ((ViewPager) getCachedView(R.id.viewPager)).addOnPageChangeListener(this);
        ((CirclePageIndicator) getCachedView(R.id.pagerIndicator)).setViewPager(((ViewPager) getCachedView(R.id.viewPager)));
        ((TextView) getCachedView(R.id.nextButton)).setOnClickListener(new GuideNextClickListener(this));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    /**
     * With the two entries here, index 1 and up shows the layout and index 0 hides it.
     */
    @Override
    public void onPageSelected(int item) {
        // the shadow layout only shows on the last guide page
        if (item >= guideImages.length - 1) {
            ((CYZSShadowLayout) getCachedView(R.id.shadowLayout)).setVisibility(View.VISIBLE);
        } else {
            ((CYZSShadowLayout) getCachedView(R.id.shadowLayout)).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up each id once and keeps the result in a map that is created on first use. A null
     * result is stored too, but get then returns null, so the next call looks the id up again.
     */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
