/*
 * A pager fragment that hands its behaviour to an AtlasPresenter. The presenter is initialized and
 * started in onCreate, told of each page selection, and released in onDestroy. In the view, the
 * bottom bar and the next button share one AtlasFragmentClickListener.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.base.fragment.BaseFragment;

public class AtlasFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Package-private and not set in this class; it must be assigned before onCreate, which calls
     * initialize and start on it.
     */
    AtlasPresenter presenter;
    ViewPager viewPager;
    private ImageView actionButton;
    private RelativeLayout bottomBar;
    private TextView pageIndexText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.initialize();
        presenter.start();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_atlas_full_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // One listener instance serves both the bottom bar and the next button.
        AtlasFragmentClickListener clickListener = new AtlasFragmentClickListener(this);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        pageIndexText = (TextView) view.findViewById(R.id.page_index);
        bottomBar = (RelativeLayout) view.findViewById(R.id.bottom_bar);
        actionButton = (ImageView) view.findViewById(R.id.next_button);
        bottomBar.setOnClickListener(clickListener);
        actionButton.setOnClickListener(clickListener);

        // The fragment itself receives page changes, and only onPageSelected acts on them.
        viewPager.addOnPageChangeListener(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // 通知presenter页面发生切换
        presenter.selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }
}
