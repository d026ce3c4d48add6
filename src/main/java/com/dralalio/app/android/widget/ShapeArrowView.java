/*
 * A ShapeTextView that can draw a small triangular arrow on one side. initAttributes reads the
 * arrow side and size from the ShapeTextView styleable. drawBackground then draws the rounded body
 * with a GradientDrawable, pulled in on the arrow's side to leave room. If the direction attribute
 * is absent (-1), only the body is drawn.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;
import com.dralalio.app.android.widget.ShapeTextView;

/**
 * 上下左右带箭头的TextView
 */
public class ShapeArrowView extends ShapeTextView {

    private int arrowDirection;

    private int arrowWidth;

    private int arrowHeight;

    public ShapeArrowView(Context context) {
        super(context);
    }

    public ShapeArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeArrowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        super.initAttributes(context, attrs);
        // The attributes are read without a default style, so only the XML and its style supply
        // the arrow values. The direction defaults to -1, meaning no arrow, and each size defaults
        // to 4 dp.
        TypedArray attributeValues = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        try {
            arrowDirection = attributeValues.getInt(R.styleable.ShapeTextView_ys_arrowDirection, -1);
            arrowWidth = attributeValues.getDimensionPixelOffset(R.styleable.ShapeTextView_ys_arrowWidth, ScreenUtils.dpToPx(4));
            arrowHeight = attributeValues.getDimensionPixelOffset(R.styleable.ShapeTextView_ys_arrowHeight, ScreenUtils.dpToPx(4));
        } finally {
            attributeValues.recycle();
        }
    }

    @Override
    protected void drawBackground(Canvas canvas) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // A positive single radius overrides the per-corner radii. The array holds x and y pairs
        // for the top-left, top-right, bottom-right and bottom-left corners.
        if (cornerRadius > 0) {
            gradientDrawable.setCornerRadius(cornerRadius);
        } else {
            gradientDrawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        }
        int left = 0;
        int top = 0;
        int right = getMeasuredWidth();
        int bottom = getMeasuredHeight();
        // 0:左 1:右 2:上 3:下
        switch (arrowDirection) {
            case 0:
                left = arrowWidth;
                break;
            case 1:
                right = getMeasuredWidth() - arrowWidth;
                break;
            case 2:
                top = arrowHeight;
                break;
            case 3:
                bottom = getMeasuredHeight() - arrowHeight;
                break;
        }
        gradientDrawable.setBounds(left, top, right, bottom);
        // With a gradient enabled, the two gradient colors replace fillColor for the body.
        if (useGradient) {
            gradientDrawable.setGradientType(gradientType);
            gradientDrawable.setOrientation(toOrientation(gradientOrientation));
            gradientDrawable.setColors(new int[] {gradientStartColor, gradientEndColor});
        } else {
            gradientDrawable.setColor(fillColor);
        }
        // The stroke applies to the pulled-in body only; a dashWidth of 0 draws it solid.
        gradientDrawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
        gradientDrawable.draw(canvas);


        if (arrowDirection == -1) {
            return;
        }
        Path path = new Path();
        switch (arrowDirection) {
            case 0:
                // The tip touches the left edge at mid-height, and the base stands at x =
                // arrowWidth spanning arrowHeight. With height 40 and arrowHeight 8, the points
                // are (0,20), (8,16) and (8,24), using integer division.
                path.moveTo(0, getMeasuredHeight() / 2);
                path.lineTo(arrowWidth, (getMeasuredHeight() - arrowHeight) / 2);
                path.lineTo(arrowWidth, (getMeasuredHeight() + arrowHeight) / 2);
                break;
            case 1:
                path.moveTo(getMeasuredWidth(), getMeasuredHeight() / 2);
                path.lineTo(getMeasuredWidth() - arrowWidth, (getMeasuredHeight() - arrowHeight) / 2);
                path.lineTo(getMeasuredWidth() - arrowWidth, (getMeasuredHeight() + arrowHeight) / 2);
                break;
            case 2:
                // Up and down arrows swap the axes: the tip sits at the horizontal centre of the
                // edge, and a base arrowWidth wide sits arrowHeight away.
                path.moveTo(getMeasuredWidth() / 2, 0);
                path.lineTo((getMeasuredWidth() - arrowWidth) / 2, arrowHeight);
                path.lineTo((getMeasuredWidth() + arrowWidth) / 2, arrowHeight);
                break;
            case 3:
                path.moveTo(getMeasuredWidth() / 2, getMeasuredHeight());
                path.lineTo((getMeasuredWidth() - arrowWidth) / 2, getMeasuredHeight() - arrowHeight);
                path.lineTo((getMeasuredWidth() + arrowWidth) / 2, getMeasuredHeight() - arrowHeight);
                break;
        }

        // Closing the path joins the last point back to the tip, which makes a filled triangle.
        path.close();

        // Filled in fillColor, the body's color when no gradient is set, so the arrow joins that
        // body. It gets no stroke and no anti-aliasing.
        Paint paint = new Paint();
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);
    }
}
