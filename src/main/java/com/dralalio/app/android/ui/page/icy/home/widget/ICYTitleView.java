/*
 * A home-page title bar that adds a search text field. The field stays hidden while the page is
 * scrolled less than maxHeight and grows from zero width when the bar is shown. onMeasure captures
 * the field's natural width once and fixes its layout. expandSearchText then animates the width up
 * to that value, with ICYTitleViewWidthListener applying each frame and ICYTitleViewHintListener
 * keeping the hint empty until the animation ends.
 */
package com.dralalio.app.android.ui.page.icy.home.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.CYZSTitleView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StatusBarUtils;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * Note: ICY首页，TitleView
 */
public class ICYTitleView extends CYZSTitleView {

    TextView searchText;
    /**
     * Applied only when an expand animation ends, so a change shows on the next expansion.
     */
    String hintText;

    public ICYTitleView(Context context) {
        super(context);
    }

    public ICYTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.title_icy_btn, this);
        overlay = findViewById(2131758631);
        leftImage = (ImageView) findViewById(2131755286);
        rightImage = (ImageView) findViewById(R.id.share_btn);
        cartImage = (ImageView) findViewById(2131755287);
        titleText = (ShapeTextView) findViewById(R.id.title_txt);
        divider = findViewById(R.id.line);
        searchText = (TextView) findViewById(R.id.title_txt);
        overlay.setBackgroundColor(Color.WHITE);
        overlay.setAlpha(0f);
        int statusbarHeight = StatusBarUtils.getStatusBarHeight(context);
        // maxHeight is half the screen width minus the status bar and 50dp. E.g. 1080px wide, a
        // 72px status bar and density 3 give 540 - 72 - 150 = 318 px of scroll.
        maxHeight = AppContext.mScreenWidth / 2 - statusbarHeight - ScreenUtils.dpToPx(50.0F);
        setDividerEnabled(true);
        setTitleTextEnabled(false);
    }

    @Override
    public void onScrollChanged(int scrolly) {
        super.onScrollChanged(scrolly);
        // The field is only hidden here. It is shown in showTitleBar, which expands it when it is
        // not already visible.
        if (scrolly < maxHeight) {
            searchText.setVisibility(GONE);
        }
    }

    public void setHintText(String text) {
        hintText = text;
    }

    @Override
    public void showTitleBar() {
        super.showTitleBar();
        if (searchText.getVisibility() != VISIBLE) {
            expandSearchText();
        }
    }

    private void expandSearchText() {
        searchText.setVisibility(VISIBLE);
        // If onMeasure has not yet captured a nonzero width, this animates from 0 to 0 and the
        // field stays zero wide.
        ValueAnimator animator = ValueAnimator.ofInt(0, searchTextWidth);
        animator.setDuration(100);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ICYTitleViewWidthListener(this));
        animator.addListener(new ICYTitleViewHintListener(this));
        animator.start();
    }

    private int searchTextWidth;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs on every measure until the field reports a nonzero width, then never again.
        // getWidth returns 0 until the field has been laid out, and the debug log below prints on
        // each of these passes.
        if (searchTextWidth == 0) {
            searchTextWidth = searchText.getWidth();
            if (searchTextWidth != 0) {
                // The captured width becomes a fixed width, with a 30dp height, a 60dp left margin
                // and vertical centring. The field is then hidden so expandSearchText can grow it
                // from 0.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(searchTextWidth, ScreenUtils.dpToPx(30.0F));
                params.setMargins(ScreenUtils.dpToPx(60.0F), 0, 0, 0);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                searchText.setLayoutParams(params);
                searchText.setVisibility(GONE);
            }
            LogUtil.debug("--------searchTxtWidth--------" + searchTextWidth);
        }
    }

}
