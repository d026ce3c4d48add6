/*
 * Builds a title bar that sits over scrolling content and changes with the scroll offset.
 * initViews stacks a white overlay, back, share and cart buttons, a cart count badge, a divider, a
 * title and a home-back button. bindScrollView hooks up a scroll listener chosen by the view's
 * type. onScrollChanged maps each offset to icon alpha and icon set, overlay alpha, divider and
 * title visibility, and, when enabled, the status-bar colour. The int state records which icon set
 * is shown, so images are swapped only when it changes.
 */
package com.dralalio.app.android.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StatusBarUtils;

/**
 * 滑动titleview
 */
public class CYZSTitleView extends FrameLayout {

    protected ImageView leftImage;
    protected ImageView rightImage;
    protected ImageView cartImage;

    protected Context context;
    protected View scrollView;


    protected View overlay;
    protected View divider;
    protected TextView titleText;
    private CartTextView cartText;

    private ImageView homeBack;

    /**
     * Set to 0 in the first scroll band and 1 in the later bands or after showTitleBar. It starts
     * at 0 and gates the icon image swaps.
     */
    private int state;
    int scrollOffset;

    ShareActionListener scrollCallback;

    /**
     * maxHeight is the offset at which the bar is fully shown, and the other values derive from
     * it. halfHeight splits the two fade bands. scaleBase = maxHeight / 0.3, so the first band
     * reaches alpha 0.5 × 0.3 = 0.15 at halfHeight. alphaStep = 0.7 × scaleBase lifts the second
     * band so it starts at 0.85 and reaches 1.0 at maxHeight.
     */
    protected float maxHeight = ScreenUtils.dpToPx(200) * 1.0f;
    /**
     * The offset at which the status bar turns white. It is computed once here from the default
     * maxHeight, and setTitleHeight does not change it.
     */
    protected float fadeThreshold = maxHeight * 0.5f;
    private float halfHeight = maxHeight * 0.5f;
    private float scaleBase = maxHeight / 0.3f;
    private float alphaStep = scaleBase * 0.7f;

    private boolean showDivider;
    private boolean showTitleOnScroll;
    private boolean titleTextEnabled = true;
    private boolean statusBarTint;
    private boolean lightTheme = true;

    public CYZSTitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CYZSTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public void initViews() {
        // Each bar child takes its height from the title_bar_height dimension, not from maxHeight,
        // which only drives the fade.
        final int height = (int) getResources().getDimension(R.dimen.title_bar_height);
        {
            overlay = new View(context);
            overlay.setBackgroundColor(Color.WHITE);
            overlay.setAlpha(0.0f);
            // The white overlay starts fully transparent and fades in with
            // scrolling. It is added first, so every later child draws above it.
            addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        {
            leftImage = new ImageView(context);
            leftImage.setImageResource(R.drawable.btn_blog_back);
            leftImage.setPadding(ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(10));
            // A square of bar height at the top-left, the default FrameLayout position.
            addView(leftImage, new LayoutParams(height, height));
        }
        {
            int width = ScreenUtils.dpToPx(44);
            rightImage = new ImageView(context);
            rightImage.setImageResource(R.drawable.ic_buy_bt_share);
            rightImage.setPadding(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
            FrameLayout.LayoutParams lp = new LayoutParams(width, height);
            lp.gravity =  Gravity.RIGHT;
            // cartImage fills the right-most 44dp, so a margin of that width plus 10dp puts the
            // share icon just to its left.
            lp.rightMargin = ScreenUtils.dpToPx(10) + width;
            addView(rightImage, lp);
        }

        {
            int width = ScreenUtils.dpToPx(44);
            cartImage = new CartImageView(context);
            cartImage.setImageResource(R.drawable.nav_buy_btn);
            cartImage.setPadding(ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(16), ScreenUtils.dpToPx(10));
            FrameLayout.LayoutParams lp = new LayoutParams(width, height);
            lp.gravity = Gravity.RIGHT;
            addView(cartImage, lp);
        }
        {
            int size = ScreenUtils.dpToPx(13);
            cartText = new CartTextView(context);
            cartText.setMinimumWidth(size);
            cartText.setMinimumHeight(size);
            cartText.setGravity(Gravity.CENTER);
            cartText.setBackgroundResource(2130838939);
            cartText.setTextColor(Color.WHITE);
            cartText.setTextSize(10);
            // A 24dp box at the top-right over the cart icon, at least 13dp each way, hidden at
            // start.
            LayoutParams lp = new LayoutParams(ScreenUtils.dpToPx(24), ScreenUtils.dpToPx(24));
            lp.gravity = Gravity.RIGHT;
            lp.topMargin = ScreenUtils.dpToPx(4);
            lp.rightMargin = ScreenUtils.dpToPx(6);
            cartText.setPadding(0, 0, 0, ScreenUtils.dpToPx(3));
            cartText.setVisibility(View.GONE);
            addView(cartText, lp);
        }
        {
            divider = new View(context);
            divider.setBackgroundColor(context.getResources().getColor(R.color.divider));
            FrameLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
            // A one-pixel line along the bottom, hidden here and shown only by showTitleBar when
            // the divider is enabled.
            lp.gravity = Gravity.BOTTOM;
            addView(divider, lp);
            divider.setVisibility(View.GONE);
        }
        {
            titleText = new TextView(context);
            titleText.setTextColor(context.getResources().getColor(R.color.primary_text));
            titleText.setTextSize(18);
            titleText.setGravity(Gravity.CENTER);
            titleText.setMaxLines(1);
            titleText.setEllipsize(TextUtils.TruncateAt.END);
            titleText.setVisibility(View.GONE);
            // The 50dp left and 80dp right padding keep the centred one-line title clear of the
            // back button and the right-hand icons.
            titleText.setPadding(ScreenUtils.dpToPx(50), 0, ScreenUtils.dpToPx(80), 0);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, height);
            lp.gravity = Gravity.CENTER;
            addView(titleText, lp);
        }
        {
            homeBack = new ImageView(context);
            LayoutParams lp = new LayoutParams(height, height);
            // Placed 38dp from the left, next to the back button, and hidden at start.
            lp.leftMargin = ScreenUtils.dpToPx(38);
            homeBack.setPadding(0, ScreenUtils.dpToPx(11), 0, ScreenUtils.dpToPx(11));
            homeBack.setImageResource(R.drawable.iso_stroke_home_back);
            homeBack.setVisibility(GONE);
            addView(homeBack, lp);
        }

        // Only leftImage and rightImage get click listeners here, and each listener is given this
        // view.
        leftImage.setOnClickListener(new TitleBackClickListener(this));
        rightImage.setOnClickListener(new TitleCartClickListener(this));
    }


    /**
     * Re-derives the band values from a new height in pixels, with the same ratios as the field
     * defaults. For 400 px this gives halfHeight 200, scaleBase ≈ 1333.3 and alphaStep ≈ 933.3.
     * fadeThreshold keeps its earlier value.
     */
    public void setTitleHeight(int height) {
        maxHeight = height;
        halfHeight = height * 0.5f;
        scaleBase = height / 0.3f;
        alphaStep = scaleBase * 0.7f;
    }

    public void setFadeThreshold(float fadeThreshold) {
        this.fadeThreshold = fadeThreshold;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setDividerEnabled(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setTitleVisibleOnScroll(boolean showTitleOnScroll) {
        this.showTitleOnScroll = showTitleOnScroll;
    }

    public void setTitleTextEnabled(boolean enabled) {
        this.titleTextEnabled = enabled;
    }

    public void setTitlePadding(int left, int right) {
        titleText.setPadding(left, 0, right, 0);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.statusBarTint = enabled;
    }

    /**
     * Swaps the icons at once: the blog set only while state is 0 and lightTheme is true, the
     * cymes set otherwise. state is left as it is, so the next band change applies its own set.
     */
    public void setLightTheme(boolean lightTheme) {
        this.lightTheme = lightTheme;
        if (state == 0 && lightTheme) {
            leftImage.setImageResource(R.drawable.btn_blog_back);
            rightImage.setImageResource(R.drawable.ic_buy_bt_share);
            cartImage.setImageResource(R.drawable.nav_buy_btn);
            if (homeBack != null) {
                homeBack.setImageResource(R.drawable.iso_stroke_home_back);
            }
            return;
        }
        leftImage.setImageResource(R.drawable.btn_cymes_back_default);
        rightImage.setImageResource(R.drawable.ic_cymes_share);
        cartImage.setImageResource(R.drawable.ic_shopcart_bl);
        if (homeBack != null) {
            homeBack.setImageResource(R.drawable.iso_stroke_white);
        }
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public ImageView getCartImage() {
        return cartImage;
    }

    /**
     * l is the scroll offset in pixels, and it falls into one of three bands: up to halfHeight,
     * above halfHeight up to maxHeight, and beyond, which defers to showTitleBar. Example with
     * maxHeight 400: l = 100 gives alpha 0.075, icons at 0.925 and overlay 0.25. l = 300 gives
     * (300 + 933.3) / 1333.3 ≈ 0.925 for icons and title, with overlay 0.75. l = 500 shows the bar
     * in full.
     */
    public void onScrollChanged(int l) {
        final float alpha;
        if (l <= halfHeight) {
            alpha = l / scaleBase;
            // Icons are reset only when coming back from state 1. In this band lightTheme picks
            // the blog or cymes set.
            if (state != 0) {
                if (lightTheme) {
                    leftImage.setImageResource(R.drawable.btn_blog_back);
                    rightImage.setImageResource(R.drawable.ic_buy_bt_share);
                    cartImage.setImageResource(R.drawable.nav_buy_btn);
                    if (homeBack != null) {
                        homeBack.setImageResource(R.drawable.iso_stroke_home_back);
                    }
                } else {
                    leftImage.setImageResource(R.drawable.btn_cymes_back_default);
                    rightImage.setImageResource(R.drawable.ic_cymes_share);
                    cartImage.setImageResource(R.drawable.ic_shopcart_bl);
                    if (homeBack != null) {
                        homeBack.setImageResource(R.drawable.iso_stroke_white);
                    }
                }
                state = 0;
            }
            // Icons fade from 1.0 at l = 0 down to 0.85 at halfHeight, while the overlay reaches
            // 0.5.
            leftImage.setAlpha(1.0f - alpha);
            rightImage.setAlpha(1.0f - alpha);
            cartImage.setAlpha(1.0f - alpha);
            if (homeBack != null) {
                homeBack.setAlpha(1.0f - alpha);
            }
            overlay.setAlpha(l / maxHeight);
            divider.setVisibility(View.GONE);
            if (titleTextEnabled) {
                titleText.setVisibility(View.GONE);
            }
        } else if (l > halfHeight && l <= maxHeight) {
            // Icons and title fade back in from 0.85 just past halfHeight to 1.0 at maxHeight,
            // always with the cymes set. The title stays hidden in this band.
            alpha = ((l + alphaStep) / scaleBase);
            if (state != 1) {
                leftImage.setImageResource(R.drawable.btn_cymes_back_default);
                rightImage.setImageResource(R.drawable.ic_cymes_share);
                cartImage.setImageResource(R.drawable.ic_shopcart_bl);
                if (homeBack != null) {
                    homeBack.setImageResource(R.drawable.iso_stroke_white);
                }
                state = 1;
            }
            leftImage.setAlpha(alpha);
            rightImage.setAlpha(alpha);
            cartImage.setAlpha(alpha);
            if (homeBack != null) {
                homeBack.setAlpha(alpha);
            }
            overlay.setAlpha(l / maxHeight);
            divider.setVisibility(View.GONE);
            if (titleTextEnabled) {
                titleText.setAlpha(alpha);
                titleText.setVisibility(View.GONE);
            }
        } else {
            showTitleBar();
        }

        // The status-bar colour depends on l against fadeThreshold, not on the bands. It is set
        // only when tinting is on and the context is an Activity.
        if (statusBarTint && context instanceof Activity) {
            StatusBarUtils.setStatusBarColor((Activity) context, l >= fadeThreshold ? Color.WHITE : Color.TRANSPARENT);
        }
    }

    /**
     * Sets full opacity and the cymes set. The divider and title are made visible only here, and
     * only when their flags allow. The next onScrollChanged into a lower band hides them again,
     * the title only if titleTextEnabled.
     */
    public void showTitleBar() {
        if (state != 1) {
            leftImage.setImageResource(R.drawable.btn_cymes_back_default);
            rightImage.setImageResource(R.drawable.ic_cymes_share);
            cartImage.setImageResource(R.drawable.ic_shopcart_bl);
            if (homeBack != null) {
                homeBack.setImageResource(R.drawable.iso_stroke_white);
            }
            state = 1;
        }
        leftImage.setAlpha(1.0f);
        rightImage.setAlpha(1.0f);
        cartImage.setAlpha(1.0f);
        overlay.setAlpha(1.0f);
        if (homeBack != null) {
            homeBack.setAlpha(1.0f);
        }
        if (showDivider) {
            divider.setVisibility(View.VISIBLE);
        }
        if (titleTextEnabled) {
            titleText.setAlpha(1.0f);
            if (showTitleOnScroll) {
                titleText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores the view and attaches the listener that matches its type, tested in the order
     * written. A view of any other type is stored with no listener. Each listener is given this
     * title view.
     */
    public void bindScrollView(View scrollView) {
        this.scrollView = scrollView;
        if (scrollView instanceof VerticalScrollView) {
            ((VerticalScrollView) scrollView).setScrollListener(new TitleScrollListener(this));
        } else if (scrollView instanceof ListView) {
            ((ListView) scrollView).setOnScrollListener(new TitleListViewScrollListener(this));
        } else if (scrollView instanceof RecyclerView) {
            ((RecyclerView) scrollView).addOnScrollListener(new TitleRecyclerScrollListener(this));
        } else if (scrollView instanceof StickyNavLayout) {
            ((StickyNavLayout) scrollView).setOnOffsetChangedListener(new TitleViewListener(this));
        }
    }


    /**
     * Clears the stored offset and applies the offset-0 look: state 0 icons at full alpha, a
     * transparent overlay, and the divider and title hidden.
     */
    public void resetState() {
        scrollOffset = 0;
        onScrollChanged(0);
    }

    public void setScrollCallback(ShareActionListener scrollCallback) {
        this.scrollCallback = scrollCallback;
    }


}
