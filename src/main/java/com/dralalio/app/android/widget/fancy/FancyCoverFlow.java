/*
 * Draws a Gallery whose children shrink, shift toward the centre and fade as they move away from
 * the widget's horizontal centre. On API levels above 15, drawChild maps each child to a position
 * in [-1, 1]. applyViewMatrix then writes a camera-and-scale transform into the shared matrix, and
 * drawChild sets the child's alpha and concatenates that matrix around the superclass draw, while
 * getChildStaticTransformation returns false. On lower levels drawChild only delegates, and
 * getChildStaticTransformation puts a similar alpha and scale into the Gallery's Transformation.
 * Tuning values come from styled attributes in the two constructors that take an AttributeSet, or
 * from the setters; the single-argument constructor reads none, so scale, unselectedAlpha and
 * maxVisibleItems stay 0 until set.
 */
package com.dralalio.app.android.widget.fancy;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

/**
 * <p/>
 * 水平风格的图库视图（Gallery），替换Gallery，引用方式完全一致
 * <p/>
 * 选中时放大，其它条目按距离中心的远近缩小并降低透明度，参数可在Layout中配置
 */
public class FancyCoverFlow extends Gallery {

    /** 默认透明度 */
    private float defaultAlpha = 0.4f;

    /** 条目之间的最大间距 */
    private int maxSpacing = 20;

    /** 是否循环 */
    private boolean circular = false;

    /** 最大旋转角度 */
    private int maxRotation = 75;

    /** 中心位置 */
    private float pivotRatio = 0.5f;

    /** 是否以顶部为缩放中心 */
    private boolean pivotAtTop;

    /**
     * Shared by every child draw: applyViewMatrix overwrites matrix and drawChild concatenates it
     * straight after, so its contents are only meaningful between those two calls.
     */
    private Camera camera;

    private Matrix matrix;

    /**
     * Alpha reached at |position| = 1, interpolated linearly from 1 at the centre.
     */
    private float unselectedAlpha;

    /**
     * Used only on the pre-16 path, as the divisor of the centre distance; Integer.MAX_VALUE means
     * it is derived from the view and child widths.
     */
    private int maxVisibleItems;

    /**
     * Scale reached at |position| = 1, interpolated linearly from 1 at the centre.
     */
    private float scale;

    private float offset;

    public FancyCoverFlow(Context context) {
        super(context);
        init();
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        readAttributes(attrs);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        readAttributes(attrs);
    }

    private void init() {
        camera = new Camera();
        matrix = new Matrix();
        // Gaps stay at zero; the sideways camera shift in applyViewMatrix moves the items instead.
        this.setSpacing(0);
    }

    private void readAttributes(AttributeSet attrs) {
        // The numeric indexes are positions in the FancyCoverFlow styleable array, so they depend
        // on the attribute order declared there.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FancyCoverFlow);
        maxVisibleItems = a.getInteger(5, Integer.MAX_VALUE);
        // The attribute default 1.0 replaces the field's 0.5 when inflated from XML; the value is
        // read only by the pre-16 path.
        pivotRatio = a.getFloat(4, 1.0f);
        maxRotation = a.getInteger(3, 45);
        unselectedAlpha = a.getFloat(0, 0.3f);
        offset = a.getFloat(1, 0.0f);
        scale = a.getFloat(2, 0.75f);
        a.recycle();
    }

    public void setPivotAtTop(boolean pivotAtTop) {
        this.pivotAtTop = pivotAtTop;
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setPivotRatio(float ratio) {
        pivotRatio = ratio;
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
    }

    @Override
    public void setUnselectedAlpha(float unselectedAlpha) {
        // Keeps Gallery's own unselected alpha and the copy read by the custom drawing paths in
        // step.
        super.setUnselectedAlpha(unselectedAlpha);
        this.unselectedAlpha = unselectedAlpha;
    }

    /**
     * 获取中心点X位置
     * 
     * @return 中心点X
     */
    protected int getCenterX() {
        int paddings = getPaddingLeft() + getPaddingRight();
        // Example: a width of 720 with 20 px padding on each side gives (680 >> 1) + 20 = 360.
        return ((getWidth() - paddings) >> 1) + getPaddingLeft();
    }

    /**
     * 获取子元素的中心点位置
     * 
     * @param child 子元素节点
     * @return 中心点X
     */
    protected int getViewCenterX(View child) {
        return child.getLeft() + (child.getWidth() >> 1);
    }

    /**
     * 在左右两侧获取子元素的相对参考位置（-1.0 ~ 1.0，0 中心）
     */
    protected float getRelativePosition(View child) {
        int centerX = getCenterX();
        // Distance from the centre divided by the centre X, then clamped: with centerX 360, a
        // child centred at 540 gives 0.5, and one at 900 gives 1.5, clamped to 1.0.
        return Math.max(Math.min((getViewCenterX(child) - centerX) / (centerX * 1.0f), 1.0f), -1.0f);
    }

    private void applyViewMatrix(View child, float position) {

        int left = child.getLeft();
        // Built from the child's left edge, so the pivot is in the parent's coordinates, matching
        // the canvas drawChild receives.
        int centerX = left + (child.getMeasuredWidth() >> 1);
        int pivotY = child.getMeasuredHeight() >> 1;

        // Example: scale 0.75 and position 0.5 give 1 + (-0.25 × 0.5) = 0.875.
        float scale = 1 + ((this.scale - 1) * Math.abs(position));
        if (pivotAtTop) {
            pivotY = 0;
        }

        // Saving and restoring the camera keeps translations from piling up across children; only
        // the derived matrix is kept.
        camera.save();
        // Moves the child horizontally by 25 dp times -position, and vertically by scale × pivotY
        // − pivotY (pivotY 100 and scale 0.875 give −12.5); with pivotAtTop the vertical term is
        // 0.
        camera.translate(-position * ScreenUtils.dpToPx(25.0f), Math.abs(scale) * pivotY - pivotY, 0);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the pivot to the origin, scaling, then moving it back makes the scale act around
        // (centerX, pivotY).
        matrix.preTranslate(-centerX, -pivotY);
        matrix.postScale(scale, scale);
        matrix.postTranslate(centerX, pivotY);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {

        boolean rv;

        // API level 16 and above.
        if (Build.VERSION.SDK_INT > 15) { // 4.1及以上走新方案
            float position = getRelativePosition(child);

            // Example: unselectedAlpha 0.3 gives 0.65 at |position| 0.5 and 0.3 at either edge.
            float alpha = 1 + ((this.unselectedAlpha - 1) * Math.abs(position));
            applyViewMatrix(child, position);
            child.setAlpha(alpha);

            // Restoring to the saved count keeps this child's matrix from reaching the next
            // child's draw.
            int sc = canvas.save();
            canvas.concat(matrix);
            rv = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(sc);

        } else {
            // 老机器的原始方案
            rv = super.drawChild(canvas, child, drawingTime);
        }

        return rv;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {

        if (Build.VERSION.SDK_INT > 15) { // 4.1及以上走新方式
            // False tells Gallery that no static transformation applies, because drawChild already
            // transforms the child.
            return false;
        } else {
            // 老机器原始方案
            final int coverFlowWidth = getWidth();
            final int coverFlowCenter = coverFlowWidth / 2;
            final int childWidth = child.getWidth();
            final int childHeight = child.getHeight();
            final int childCenter = child.getLeft() + childWidth / 2;
            final float childHalfWidth = childWidth / 2.0f;

            int maxItems = maxVisibleItems;
            if (maxItems == Integer.MAX_VALUE) {
                // With no configured value the divisor is half of the view width plus the child
                // width: width 720 and child 200 give 460, so a child centred 460 px from the
                // middle reaches position 1.
                maxItems = (int) ((coverFlowWidth + childWidth) / 2.0f);
            }

            float position = Math.min(1.0f,
                    Math.max(-1.0f, 1.0f / maxItems * (childCenter - coverFlowCenter)));

            // The Transformation is reused by the framework, so earlier alpha and matrix values
            // are cleared first.
            t.clear();
            t.setTransformationType(Transformation.TYPE_BOTH);

            if (unselectedAlpha != 1) {
                float alpha = 1 + ((unselectedAlpha - 1) * Math.abs(position));
                t.setAlpha(alpha);
            }

            final Matrix imageMatrix = t.getMatrix();

            if (scale != 1f) {
                float scale = Math.abs(position) * (this.scale - 1) + 1;

                float x = childHalfWidth;
                // Here the pivot is in the child's own coordinates, and pivotRatio picks the
                // fraction of its height (1.0 is the bottom edge).
                float y = childHeight * pivotRatio;
                if (pivotAtTop) {
                    y = 0;
                }
                imageMatrix.preTranslate(-x, -y);
                imageMatrix.postScale(scale, scale);
                imageMatrix.postTranslate(childHalfWidth, y);
            }

            // True makes Gallery apply the alpha and matrix set above.
            return true;
        }
    }

    public static class LayoutParams extends Gallery.LayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }

}
