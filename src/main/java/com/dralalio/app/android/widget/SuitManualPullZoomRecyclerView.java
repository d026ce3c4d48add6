/*
 * Lays out a header image, a background image of the same height, a white spacer and a vertical
 * list in one frame, and lets the user pull the header down to stretch it while the list sits at
 * its top. dispatchTouchEvent watches each touch, and when the list is at the top it sets
 * isPulling on the first mostly vertical downward move. onInterceptTouchEvent then routes later
 * events to onTouchEvent, which grows the header height and the list's top margin by half the
 * finger movement, each clamped to its own range. On release or cancel, settleHeader snaps small
 * pulls straight back and hands larger ones to the ResetAnimator.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.activity.BaseActivity;
import com.dralalio.app.android.util.BitmapDecoder;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 手动的顶部 PullZoom 的可以回弹的 RecyclerView
 */

public class SuitManualPullZoomRecyclerView extends FrameLayout {

    public FitImageView headerImage;

    public ImageView backgroundImage;

    public ZoomRecyclerView recyclerView;

    public View spacerView;

    /**
     * Extra height the header and the list's top margin may gain while pulling; each maximum is
     * its minimum plus this.
     */
    private static final int zoomOffset = ScreenUtils.dpToPx(100f);

    private float downX;

    private float downY;

    /**
     * Y of the previous move handled during a pull; each resize step is measured from it, so it is
     * reset on down and again when a pull starts.
     */
    private float lastY;

    /**
     * Rest height of the header, from screen width times the image's height-to-width ratio;
     * maxHeaderHeight is this plus zoomOffset.
     */
    int minHeaderHeight;
    private int maxHeaderHeight;
    /**
     * Top margin of the list at rest; initViews sets maxTopMargin to this plus zoomOffset.
     */
    int minTopMargin = ScreenUtils.dpToPx(50f);
    private int maxTopMargin;

    public int zoomDistance;

    private ResetAnimator resetAnimator;

    private int touchSlop;
    /**
     * Pulls of at most this many pixels are reset at once instead of animated; it is twice the
     * platform touch slop.
     */
    private int snapThreshold;

    ScrollDirectionListener zoomListener;

    int spacerTopMargin = ScreenUtils.dpToPx(320f);

    int defaultOffset = ScreenUtils.dpToPx(270f);

    int listOffset;

    static final Interpolator zoomInterpolator = new ZoomInterpolator();

    public SuitManualPullZoomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public SuitManualPullZoomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuitManualPullZoomRecyclerView(Context context) {
        this(context, null);
    }

    private void initViews() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        snapThreshold = touchSlop * 2;

        headerImage = new FitImageView(getContext());
        backgroundImage = new ImageView(getContext());
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        recyclerView = new ZoomRecyclerView(this, getContext());
        spacerView = new View(getContext());
        spacerView.setBackgroundColor(Color.WHITE);

        recyclerView.setLinearLayoutManager(1, false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // If the placeholder has no usable intrinsic size, the header and background stay
        // MATCH_PARENT tall and both header bounds stay 0 until loadHeaderImage runs.
        int headerHeight = LayoutParams.MATCH_PARENT;
        Drawable drawable = getResources().getDrawable(R.drawable.suit_manual_pull_bg);
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = com.facebook.drawee.generic.GenericDraweeHierarchyBuilder.newInstance(getResources())
                .setPlaceholderImage(drawable, com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        headerImage.setHierarchy(hierarchy);

        if (drawable != null && drawable.getIntrinsicHeight() > 0 && drawable.getIntrinsicWidth() > 0) {
            // Example: a 1080 px wide screen and a 750x500 drawable give 1080 * 500 / 750 = 720
            // px, with integer division truncating any fraction.
            headerHeight = AppContext.getScreenWidth() * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            minHeaderHeight = headerHeight;
            maxHeaderHeight = minHeaderHeight + zoomOffset;
        }

        // Children added later are drawn above earlier ones, so the list ends up on top of the
        // spacer and both images.
        addView(headerImage, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        addView(backgroundImage, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        FrameLayout.LayoutParams spacerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        spacerParams.topMargin = spacerTopMargin;
        addView(spacerView, spacerParams);

        FrameLayout.LayoutParams recyclerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recyclerParams.topMargin = minTopMargin;
        maxTopMargin = minTopMargin + zoomOffset;
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        addView(recyclerView, recyclerParams);

        resetAnimator = new ResetAnimator(this);
        listOffset = ScreenUtils.dpToPx(160f);
        recyclerView.addOnScrollListener(new RecyclerScrollListener(this));
        setMinimumHeight(ScreenUtils.getStatusBarHeight() + listOffset - ScreenUtils.dpToPx(50f));
    }

    /**
     * 设置 header 图片滑动的监听
     */
    public void setZoomListener(ScrollDirectionListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    public void loadHeaderImage(String iconUrl, int iconWidth, int iconHeight, BaseActivity baseActivity) {
        // iconWidth must be non-zero, because integer division by zero throws ArithmeticException.
        minHeaderHeight = AppContext.getScreenWidth() * iconHeight / iconWidth;
        maxHeaderHeight = minHeaderHeight + zoomOffset;

        ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
        // The header bounds above are updated even when the header has no layout params; the
        // height, image and background are only updated when it does.
        if (layoutParams != null) {
            layoutParams.height = minHeaderHeight;
            headerImage.setLayoutParams(layoutParams);
            ImageLoadUtils.loadImageWithHolder(iconUrl, headerImage, null);

            backgroundImage.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, minHeaderHeight));
            // The background stays hidden until setBackgroundAlpha finds a background drawable on
            // it.
            backgroundImage.setVisibility(View.INVISIBLE);
            BitmapDecoder.loadBackground(baseActivity, backgroundImage, iconUrl, 2);
        }
    }

    /**
     * Does nothing until backgroundImage has a background drawable. The first call after that
     * makes the view visible. Drawable.setAlpha takes values from 0 to 255.
     */
    public void setBackgroundAlpha(int alpha) {
        if (backgroundImage.getBackground() != null) {
            if (backgroundImage.getVisibility() == View.INVISIBLE) {
                backgroundImage.setVisibility(View.VISIBLE);
            }
            backgroundImage.getBackground().setAlpha(alpha);
        }
    }

    private boolean isPulling;

    /**
     * dispatchTouchEvent sets isPulling before calling super, so this check already sees the state
     * of the current event.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //  如果是拖动的情况，则拦截，去 onTouchEvent 处理
        return isPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //  如果 Animator 正在进行动画，不处理
        if (resetAnimator.isFinished()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                {
                    float deltaY = event.getY() - lastY;
                    if (Math.abs(deltaY) > 0) {
                        // Halving the movement gives the pull resistance: a 40 px finger move
                        // grows the header by 20 px. The compound += truncates to int, so an
                        // offset of 2.5 adds 2.
                        float offset = deltaY / 2;
                        ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
                        layoutParams.height += offset;

                        if (layoutParams.height < minHeaderHeight) {
                            layoutParams.height = minHeaderHeight;
                        } else if (layoutParams.height >= maxHeaderHeight) {
                            layoutParams.height = maxHeaderHeight;
                        }
                        headerImage.setLayoutParams(layoutParams);

                        // The list was added with FrameLayout params, so this cast holds.
                        FrameLayout.LayoutParams recyclerParams = (LayoutParams) recyclerView.getLayoutParams();
                        recyclerParams.topMargin += offset;

                        if (recyclerParams.topMargin < minTopMargin) {
                            recyclerParams.topMargin = minTopMargin;
                        } else if (recyclerParams.topMargin >= maxTopMargin) {
                            recyclerParams.topMargin = maxTopMargin;
                        }
                        recyclerView.setLayoutParams(recyclerParams);
                    }
                    // Updated on every move, even a zero delta, so the next step starts from the
                    // latest finger position.
                    lastY = event.getY();
                }
                break;
            }

            return super.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Pull tracking happens only while the list is scrolled to its top; otherwise isPulling is
        // cleared and this view stops intercepting.
        if (isScrolledToTop()) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    downX = ev.getX();
                    lastY = ev.getY();
                    break;

                // Any lift, cancel or change in pointer count ends the pull, and the header
                // settles only if a pull was active.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_OUTSIDE:
                    if (isPulling) {
                        settleHeader();
                    }
                    isPulling = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // These deltas are measured from the down point, not from the previous move.
                    float deltaY = ev.getY() - downY;
                    float deltaX = ev.getX() - downX;
                    // Moves that are more horizontal than vertical pass straight on and leave
                    // isPulling unchanged.
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        return super.dispatchTouchEvent(ev);
                    }

                    if (!isPulling) {
                        // The first downward move starts the pull, and lastY is reset here so the
                        // first resize step counts from this event.
                        if (deltaY > 0) {
                            isPulling = true;
                            lastY = ev.getY();
                            break;
                        }
                        isPulling = false;
                    }
                    break;
            }
        } else {
            isPulling = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 重置 header 高度
     */
    final void resetHeaderHeight() {
        // setLayoutParams is only called when the height differs, which avoids an extra layout
        // request.
        ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
        if (layoutParams.height != minHeaderHeight) {
            layoutParams.height = minHeaderHeight;
            headerImage.setLayoutParams(layoutParams);
        }
    }

    /**
     * 重置 topMargin
     */
    final void resetTopMargin() {
        // Same as resetHeaderHeight, but for the list's top margin.
        FrameLayout.LayoutParams spacerParams = (LayoutParams) recyclerView.getLayoutParams();
        if (spacerParams.topMargin != minTopMargin) {
            spacerParams.topMargin = minTopMargin;
            recyclerView.setLayoutParams(spacerParams);
        }
    }

    /**
     * 拉动距离不超过阈值时直接复位，否则以动画回弹
     */
    private void settleHeader() {
        ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
        // Example: min height 720 and current height 730 give an offset of 10; with a touch slop
        // of 8 the threshold is 16, so both values reset at once.
        int offset = layoutParams.height - minHeaderHeight;
        if (offset <= snapThreshold) {
            resetHeaderHeight();
            resetTopMargin();
            return;
        }
        final int duration = 200;
        resetAnimator.start(duration);
    }

    public boolean isScrolledToTop() {
        // An offset of 0 or less means the first row is fully scrolled into view.
        return recyclerView.computeVerticalScrollOffset() <= 0;
    }

}
