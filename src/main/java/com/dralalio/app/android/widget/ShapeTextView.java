/*
 * A TextView that paints its own rounded, stroked and filled rectangle under its text on every
 * draw. The constructors read the shape attributes into the fields once. onDraw then calls
 * drawBackground, which builds a new GradientDrawable from those fields and paints it before the
 * text. The setters only change fields, so a change shows at the next redraw. Either gradient
 * color setter switches the fill to a gradient, and nothing here switches it back.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dralalio.app.android.R;

/**
 * 可自定义形状的TextView
 * 自定义属性有：边框颜色、边框虚线宽度、虚线间隔、各角圆角、圆角值、边框宽度、形状填充颜色
 */
public class ShapeTextView extends TextView{

    /**
     * A nonzero cornerRadius rounds all four corners alike, and the per-corner values are then
     * ignored.
     */
    protected int cornerRadius,
            topLeftRadius,topRightRadius,
            bottomLeftRadius,bottomRightRadius;
    protected int fillColor;
    protected int strokeColor;
    protected int strokeWidth;
    protected int dashWidth, dashGap;
    /**
     * Once a gradient color is set, the shape is filled with the start to end gradient instead
     * of fillColor.
     */
    protected boolean useGradient;
    protected int gradientStartColor, gradientEndColor;
    protected int gradientType;
    protected int gradientOrientation;

    public ShapeTextView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    protected void initAttributes(Context context,AttributeSet attrs){
        // With attrs null, as from the one-argument constructor, every read below falls back to
        // its default of 0. That gives square corners, a transparent fill and no stroke.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        try{
            // Attributes are read by position in R.styleable.ShapeTextView, so these indices must
            // match that array's order; for example, 6 is the stroke width and 7 the stroke color.
            cornerRadius = a.getDimensionPixelSize(0, 0);
            bottomLeftRadius = a.getDimensionPixelSize(1, 0);
            bottomRightRadius = a.getDimensionPixelSize(2, 0);
            topLeftRadius = a.getDimensionPixelSize(3,0);
            topRightRadius = a.getDimensionPixelSize(4, 0);

            fillColor = a.getColor(5, 0);
            strokeColor = a.getColor(7, 0);
            strokeWidth = a.getDimensionPixelSize(6, 0);
            dashWidth = a.getDimensionPixelSize(8, 0);
            dashGap = a.getDimensionPixelSize(9, 0);
        }finally{
            // Recycling in finally returns the TypedArray even if a read throws.
            a.recycle();
        }
    }

    protected void drawBackground(Canvas canvas){

        GradientDrawable drawable = new GradientDrawable();

        drawable.setShape(GradientDrawable.RECTANGLE);

        if (cornerRadius != 0) {
            drawable.setCornerRadius(cornerRadius);
        } else {
            // Each corner takes an x and a y radius, in the order top-left, top-right,
            // bottom-right, bottom-left.
            drawable.setCornerRadii(new float[] {topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius});
        }

        // Bounds come from the measured size at the view's own origin, so before measuring the
        // shape has zero size.
        drawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
        if (useGradient) {
            drawable.setGradientType(gradientType);
            drawable.setOrientation(toOrientation(gradientOrientation));
            drawable.setColors(new int[] {gradientStartColor, gradientEndColor});
        } else {
            drawable.setColor(fillColor);
        }
        // A dashWidth of 0 draws a solid stroke instead of dashes.
        drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);

        drawable.draw(canvas);
    }

    public void setCornerRadius(int value){
        cornerRadius = value;
    }

    public void setStrokeColor(int color){
        strokeColor = color;
    }

    public void setFillColor(int color){
        fillColor = color;
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    public void setGradientStartColor(int color) {
        // The other gradient end keeps its current value, 0 if never set, which is transparent.
        gradientStartColor = color;
        useGradient = true;
    }

    public void setGradientEndColor(int color) {
        gradientEndColor = color;
        useGradient = true;
    }

    /**
     * One of GradientDrawable's LINEAR_GRADIENT (0), RADIAL_GRADIENT or SWEEP_GRADIENT.
     */
    public void setGradientType(int type) {
        gradientType = type;
    }

    /**
     * The direction as in a drawable's gradient angle divided by 45: 0 is left to right, 2 bottom
     * to top, 4 right to left, 6 top to bottom.
     */
    public void setGradientOrientation(int orientation) {
        gradientOrientation = orientation;
    }

    static GradientDrawable.Orientation toOrientation(int orientation) {
        GradientDrawable.Orientation[] byAngle = {GradientDrawable.Orientation.LEFT_RIGHT,
                GradientDrawable.Orientation.BL_TR, GradientDrawable.Orientation.BOTTOM_TOP,
                GradientDrawable.Orientation.BR_TL, GradientDrawable.Orientation.RIGHT_LEFT,
                GradientDrawable.Orientation.TR_BL, GradientDrawable.Orientation.TOP_BOTTOM,
                GradientDrawable.Orientation.TL_BR};
        // The double modulo wraps any int into 0..7, including negatives. For example, -1 gives
        // -1, then 7, so TL_BR; and 9 gives 1, so BL_TR.
        return byAngle[((orientation % 8) + 8) % 8];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The background is painted first so that super draws the text on top of it.
        drawBackground(canvas);

        super.onDraw(canvas);
    }

}
