/*
 * A frame that stacks a header image, an overlay image, a white cover and a vertical list, and
 * lets the user pull down at the top of the list to stretch the header. dispatchTouchEvent tracks
 * gestures while the list is at its top and sets intercepting on a downward drag.
 * onInterceptTouchEvent then sends moves to onTouchEvent, which grows the header height and the
 * list's top margin by half of each finger movement, within fixed limits. On release,
 * settleOrAnimate either resets both at once or starts SnapAnimator. ManualScrollListener and
 * ManualPullListView read the scroll and layout fields here.
 */
package com.dralalio.app.android.ui.page.manual;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.common.util.StatusBarUtils;

public class SuitManualPullZoomRecyclerView extends FrameLayout {
    public FitImageView headerImage;//头部图片
    /**
     * A second copy of the header image, kept invisible until setOverlayAlpha finds a background
     * on it.
     */
    public ImageView overlayImage;
    public SuitManualPullZoomRecyclerView$ManualPullListView listView;//中间内容列表
    /**
     * A white view whose top margin ManualScrollListener moves as the list scrolls.
     */
    public View whiteCover;
    /**
     * Written only by ManualScrollListener, and never below 0.
     */
    public int scrollY;//列表已滚动的距离

    // 参数
    int imageTargetHeight;
    int collapsedTop = ScreenUtils.dpToPx(50);//列表初始状态的margin值的高度
    int spacerTop = ScreenUtils.dpToPx(70 + 250);//规定头部图片显示的高度，超出部分只显示白色盖
    /**
     * Set to 160dp in init. Past this scroll distance the white cover stops moving; the value is
     * also part of the minimum height.
     */
    int threshold;
    int pullStartY = ScreenUtils.dpToPx(270);// 触摸点加列表滚动距离超过该值时才识别左右滑动
    /**
     * imageTargetHeight plus EXTRA_PULL; the cap on header stretch.
     */
    private int maxImageHeight;
    /**
     * collapsedTop plus EXTRA_PULL; the cap on the list's top margin.
     */
    private int maxTopMargin;

    private float touchDownX;
    /**
     * The extra 100dp allowed for both the header and the list margin during a pull.
     */
    private final static int EXTRA_PULL = ScreenUtils.dpToPx(100);

    // 手势
    private float touchDownY;
    private int touchSlop;
    /**
     * Twice the system touch slop; a stretch no larger than this snaps back without animation.
     */
    private int doubleTouchSlop;
    /**
     * Set on a downward drag at the top, returned by onInterceptTouchEvent, and cleared on release
     * or whenever the list is not at its top.
     */
    private boolean intercepting;
    /**
     * Y of the previous move, so each move adds only its own delta.
     */
    private float lastTouchY;
    private SnapAnimator snapAnimator;
    SwipeListener swipeListener;

    public SuitManualPullZoomRecyclerView(Context context) {
        this(context, null);
    }

    public SuitManualPullZoomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuitManualPullZoomRecyclerView(Context context,
                                          AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        this.touchSlop = configuration.getScaledTouchSlop();
        this.doubleTouchSlop = touchSlop * 2;

        this.threshold = ScreenUtils.dpToPx(160);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, both offsets grow by the status bar height.
            collapsedTop += StatusBarUtils.getStatusBarHeight(getContext());
            spacerTop += StatusBarUtils.getStatusBarHeight(getContext());
        }

        // 初始化组件
        headerImage = new FitImageView(getContext());
        overlayImage = new ImageView(getContext());
        overlayImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        listView = new SuitManualPullZoomRecyclerView$ManualPullListView(this, getContext());
        whiteCover = new View(getContext());
        whiteCover.setBackgroundColor(Color.WHITE);

        listView.createLinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        listView.setOverScrollMode(OVER_SCROLL_NEVER);

        // 设置图片高度
        Drawable drawable = getResources().getDrawable(R.drawable.iv_default_suit_manual_head);
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = com.facebook.drawee.generic.GenericDraweeHierarchyBuilder.newInstance(getResources())
                .setPlaceholderImage(drawable, com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        headerImage.setHierarchy(hierarchy);

        int combineHeight = -1; // LayoutParams.MATCH_PARENT
        // Example: a 750x500 placeholder on a 1080px screen gives 500 * 1080 / 750 = 720px;
        // multiplying first keeps integer precision. A drawable without a size leaves the height
        // at MATCH_PARENT, and both imageTargetHeight and maxImageHeight at 0.
        if (drawable != null && drawable.getIntrinsicHeight() > 0 && drawable.getIntrinsicWidth() > 0) {
            combineHeight = drawable.getIntrinsicHeight()
                    * AppContext.getScreenWidth()
                    / drawable.getIntrinsicWidth();
            imageTargetHeight = combineHeight;
            maxImageHeight = imageTargetHeight + EXTRA_PULL;
        }

        // Later children draw on top, so the order is header, overlay, white cover, then the list.
        addView(headerImage, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                combineHeight));

        addView(overlayImage, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                combineHeight));

        LayoutParams lp2 = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The cover starts at spacerTop, below the part of the header that shows.
        lp2.topMargin = spacerTop;
        addView(whiteCover, lp2);

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.topMargin = collapsedTop;
        // collapsedTop already includes the status bar here, so the cap does too.
        maxTopMargin = collapsedTop + EXTRA_PULL;

        listView.setClipToPadding(false);
        listView.setClipChildren(false);
        addView(listView, lp);

        snapAnimator = new SnapAnimator(this);

        // Keeps scrollY and the white cover in step with list scrolling.
        listView.addOnScrollListener(new ManualScrollListener(this));
        setMinimumHeight(ScreenUtils.getContentHeight() + threshold -
                ScreenUtils.dpToPx(50));
    }

    public void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    /**
     * Recomputes the resting and maximum header heights from the image's pixel size; for example,
     * 600x400 on a 1080px screen gives 720px. origWidth must be non-zero, or the integer division
     * throws ArithmeticException.
     */
    public void setImage(String image, int origWidth, int origHeight, BaseActivity activity) {
        imageTargetHeight = AppContext.getScreenWidth() * origHeight / origWidth;
        maxImageHeight = imageTargetHeight + EXTRA_PULL;

        ViewGroup.LayoutParams lp = headerImage.getLayoutParams();
        if (lp != null) {
            lp.height = imageTargetHeight;
            headerImage.setLayoutParams(lp);
            ImageLoadUtils.loadImageSize600(image, headerImage,null);
            overlayImage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, imageTargetHeight));
            // Hidden until setOverlayAlpha shows it.
            overlayImage.setVisibility(INVISIBLE);
            ImageUtils.showImageAsync(activity, overlayImage, image, 2);
        }
    }

    /**
     * Applies an alpha of 0 to 255 to the overlay's background and makes the overlay visible on
     * first use; does nothing while there is no background.
     */
    public void setOverlayAlpha(int alpha) {
        if (overlayImage.getBackground() != null) {
            if (overlayImage.getVisibility() == INVISIBLE) {
                overlayImage.setVisibility(VISIBLE);
            }
            overlayImage.getBackground().setAlpha(alpha);
        }
    }

    /**
     * While intercepting is true, events go to this frame's onTouchEvent instead of the list.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return intercepting;
    }


    /**
     * Also used by SnapAnimator for its eased return.
     */
    static final Interpolator INTERPOLATOR = new EaseOutQuintInterpolator();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the snap animation runs, touches do not change any sizes.
        if (!snapAnimator.isFinished()) {
            return super.onTouchEvent(event);
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float deltaY = event.getY() - lastTouchY;
                if (Math.abs(deltaY) > 0.0f) {
                    // Halving adds resistance: a 100px finger move changes the header and the
                    // margin by 50px each.
                    deltaY = deltaY / 2.0f;

                    ViewGroup.LayoutParams lp = headerImage.getLayoutParams();
                    // Header height is kept between imageTargetHeight and maxImageHeight.
                    lp.height = (int) (lp.height + deltaY);
                    if (lp.height < imageTargetHeight) {
                        lp.height = imageTargetHeight;
                    } else if (lp.height >= maxImageHeight) {
                        lp.height = maxImageHeight;
                    }
                    headerImage.setLayoutParams(lp);

                    LayoutParams lp2 = (LayoutParams) listView.getLayoutParams();
                    // The margin takes the same delta, kept between collapsedTop and maxTopMargin,
                    // so the list follows the stretching header.
                    lp2.topMargin = (int) (lp2.topMargin + deltaY);
                    if (lp2.topMargin < collapsedTop) {
                        lp2.topMargin = collapsedTop;
                    } else if (lp2.topMargin >= maxTopMargin) {
                        lp2.topMargin = maxTopMargin;
                    }
                    listView.setLayoutParams(lp2);
                }

                lastTouchY = event.getY();
                break;
            }
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Tracking runs only when the list cannot scroll further up; otherwise intercepting is
        // cleared and the list scrolls normally.
        if (isAtTop()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    touchDownY = event.getY();

                    touchDownX = event.getX();
                    lastTouchY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float dY = event.getY() - touchDownY;
                    float dx = event.getX() - touchDownX;
                    // Mostly horizontal moves pass straight through and leave intercepting
                    // unchanged, so ManualPullListView can detect swipes.
                    if (Math.abs(dx) > Math.abs(dY)) {
                        return super.dispatchTouchEvent(event);
                    }

                    if (!intercepting) {
                        // Only a downward drag starts interception; lastTouchY is reset so that
                        // the first stretch counts from here, not from the down point.
                        if (dY > 0) {
                            intercepting = true;
                            lastTouchY = event.getY();
                        } else {
                            intercepting = false;
                        }
                    }
                    break;
                }
                // Release, cancel and extra pointers all end the pull; settleOrAnimate runs only
                // if a pull was in progress.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_OUTSIDE:
                    if (intercepting) {
                        settleOrAnimate();
                    }
                    intercepting = false;
                    break;
            }
        } else {
            intercepting = false;
        }
        return super.dispatchTouchEvent(event);
    }


    final void resetImageHeight() {
        // 重置图片到原值
        final ViewGroup.LayoutParams lp = headerImage.getLayoutParams();
        // Params are set only when the height differs, which skips needless layout passes.
        if (lp.height != imageTargetHeight) {
            lp.height = imageTargetHeight;
            headerImage.setLayoutParams(lp);
        }
    }

    final void resetListMargin() {
        final LayoutParams lp2 = (LayoutParams) listView.getLayoutParams();
        if (lp2.topMargin != collapsedTop) {
            lp2.topMargin = collapsedTop;
            listView.setLayoutParams(lp2);
        }
    }

    /**
     * Example: with a touch slop of 16px, a header 20px over its target resets at once, while 40px
     * animates over 200ms. Only the header's stretch is checked, not the margin.
     */
    private void settleOrAnimate() {
        final ViewGroup.LayoutParams lp = headerImage.getLayoutParams();
        if (lp.height - imageTargetHeight <= doubleTouchSlop) {
            resetImageHeight();
            resetListMargin();
            // no need to animate
        } else {
            snapAnimator.start(200); // 动画回位 200ms
        }
    }

    /**
     * True when the list's vertical scroll offset is 0 or less.
     */
    public boolean isAtTop() {
        return listView.computeVerticalScrollOffset() <= 0;
    }

}
