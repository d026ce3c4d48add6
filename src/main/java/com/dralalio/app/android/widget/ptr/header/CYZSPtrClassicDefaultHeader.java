/*
 * Draws the default refresh header. It inflates a layout, caches its child views and labels, and
 * drives the title text and arrow image from the PtrFrameLayout callbacks. While the user pulls,
 * onUIPositionChange rotates the arrow through one shared Matrix and switches between the pull and
 * release labels when the position crosses the refresh offset. When a refresh starts, the arrow
 * spins with an endless animation; on completion the spin is cleared and the arrow hidden. Reset
 * restores the pull label and the matrix, and prepare shows the arrow again. The background image
 * is loaded when a URL observer is bound and reloaded through listeners whenever that URL changes.
 */
package com.dralalio.app.android.widget.ptr.header;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.URLObserver;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FitImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class CYZSPtrClassicDefaultHeader extends CYZSAbsPtrHeader {

    // init in xml
    FitImageView bgImageView;
    protected ProgressBar progressBar;
    protected ImageView imageView;
    private FrameLayout innerContainer;
    private TextView titleText;
    private TextView subText;

    private CharSequence pullLabel;
    private CharSequence refreshingLabel;
    private CharSequence releaseLabel;
    private CharSequence completeLabel;

    /**
     * A single reused matrix: setRotate rebuilds it on each position change and resetArrow sets it
     * back to identity.
     */
    private Matrix arrowMatrix;
    private RotateAnimation rotateAnimation;

    /**
     * The centre of the arrow drawable in drawable pixels. It stays 0 if the layout gives the
     * image no drawable, in which case the arrow turns about its top-left corner.
     */
    private float pivotX;
    private float pivotY;
    /**
     * A linear interpolator keeps the spin speed even through each cycle.
     */
    static final Interpolator sInterpolator = new LinearInterpolator();

    public CYZSPtrClassicDefaultHeader(Context context) {
        this(context, null);
    }

    public CYZSPtrClassicDefaultHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CYZSPtrClassicDefaultHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Using this as the root attaches the layout straight to the header, so the lookups below
        // find its children.
        LayoutInflater.from(getContext()).inflate(R.layout.pull_to_refresh_header, this);
        innerContainer = (FrameLayout) findViewById(R.id.fl_inner);
        titleText = (TextView) innerContainer.findViewById(R.id.pull_to_refresh_text);
        progressBar = (ProgressBar) innerContainer.findViewById(R.id.pull_to_refresh_progress);
        subText = (TextView) innerContainer.findViewById(R.id.pull_to_refresh_sub_text);
        imageView = (ImageView) innerContainer.findViewById(R.id.pull_to_refresh_image);
        bgImageView = (FitImageView) innerContainer.findViewById(R.id.pull_to_refresh_bg);

        pullLabel = getContext().getString(R.string.pull_to_refresh_from_bottom_pull_label);
        refreshingLabel = getContext().getString(R.string.pull_to_refresh_from_bottom_refreshing_label);
        releaseLabel = getContext().getString(R.string.pull_to_refresh_from_bottom_release_label);
        completeLabel = getContext().getString(R.string.pull_to_refresh_complete_label);

        titleText.setTextColor(getResources().getColor(R.color.default_ptrHeaderTextColor));

        // An ImageView applies a custom image matrix only with the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        arrowMatrix = new Matrix();
        imageView.setImageMatrix(arrowMatrix);

        // Two full turns about the view centre in each 1200 ms cycle, which is 600 ms per turn. It
        // repeats until onUIRefreshComplete clears it.
        rotateAnimation = new RotateAnimation(0, 720, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(sInterpolator);
        rotateAnimation.setDuration(1200);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);

        // The pivot comes from the intrinsic size because the matrix rotates drawable coordinates.
        // For example, a 48x48 drawable gives a pivot of 24,24.
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            pivotX = drawable.getIntrinsicWidth() / 2f;
            pivotY = drawable.getIntrinsicHeight() / 2f;
        }

    }


    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // 重置
        titleText.setText(pullLabel);
        resetArrow();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // 显示下拉提示
        titleText.setText(pullLabel);
        // Makes the arrow visible again after onUIRefreshComplete left it invisible.
        imageView.setVisibility(VISIBLE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // 刷新中
        titleText.setText(refreshingLabel);
        // The view animation spins the whole image on top of any matrix rotation left from the
        // pull.
        imageView.startAnimation(rotateAnimation);
    }

    /**
     * The spin started in onUIRefreshBegin is cleared before the arrow is hidden.
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // 刷新完成
        titleText.setText(completeLabel);
        imageView.clearAnimation();
        imageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        //偏移量
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
        final float ratio = ptrIndicator.getCurrentPercent();
        // Crossing back below the offset: for example, with offset 100, last 105 and current 98.
        // The label changes only while a finger is down and status is 2.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                showPullLabel(frame);
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                showReleaseLabel(frame);
            }
        }
        // 按下拉位置旋转箭头
        float angle = ratio * 360;
        // setRotate replaces the previous rotation instead of adding to it, so the angle always
        // matches the current ratio.
        arrowMatrix.setRotate(angle, pivotX, pivotY);
        imageView.setImageMatrix(arrowMatrix);
    }

    private void showPullLabel(PtrFrameLayout frame) {
        titleText.setText(pullLabel);
    }

    private void showReleaseLabel(PtrFrameLayout frame) {
        // The release label is shown only while frame.isPullToRefresh() is false. Otherwise the current label
        // stays.
        if (!frame.isPullToRefresh()) {
            titleText.setText(releaseLabel);
        }
    }

    /**
     * 加载背景图片
     * @param observer
     */
    public void loadBackground(URLObserver observer) {
        // The observer must not be null. A null or empty URL falls back to the bundled placeholder
        // sized from screen width with ratio 320:155; otherwise the loaded image resizes the view
        // in HeaderBgImageListener.
        if (!TextUtils.isEmpty(observer.getUrl())) {
            ImageLoadUtils.loadImageIntListener(observer.getUrl(),bgImageView, 600, null, new HeaderBgImageListener(this));
        } else {
            bgImageView.setWidthFromRatio(AppContext.getScreenWidth(), 320,155);
            ImageLoadUtils.setPlaceholder(bgImageView, Integer.valueOf(R.drawable.pull_refresh_vertical_bg));
        }
        // A new listener is added on every call, so binding the same observer twice reloads twice
        // on each URL change.
        observer.addListener(new HeaderBgUrlListener(this));
    }

    @Override
    public void bindUrlObserver(URLObserver observer) {
        loadBackground(observer);
    }

    private void resetArrow() {
        // Guards the case where reset runs before the matrix exists.
        if (arrowMatrix != null) {
            arrowMatrix.reset();
            imageView.setImageMatrix(arrowMatrix);
        }
    }

}
