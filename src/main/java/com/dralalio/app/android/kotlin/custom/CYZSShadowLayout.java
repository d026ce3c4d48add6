/*
 * A FrameLayout that paints a rounded-rectangle drop shadow as its own background bitmap. The
 * constructor reads corner radius, shadow radius, offsets and colour from attributes, then pads
 * the content so children sit inside the shadow. The bitmap is rebuilt at the current size from
 * onSizeChanged, or from onLayout after invalidateShadow sets redrawPending. setShadowColor goes
 * through that same path.
 */
package com.dralalio.app.android.kotlin.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.kotlin.ContextExtensions;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CYZSShadowLayout extends FrameLayout {

    private float cornerRadius;
    private float shadowRadius;
    private float shadowDy;
    private float shadowDx;
    private int shadowColor;
    /**
     * Set by invalidateShadow and cleared by whichever of onSizeChanged or onLayout rebuilds
     * first, so one request yields one rebuild.
     */
    private boolean redrawPending;
    private boolean autoRedraw;

    /**
     * Returning 0 stops the previous shadow bitmap, whose size the background drawable reports,
     * from acting as a minimum size when the view shrinks.
     */
    @Override
    protected int getSuggestedMinimumWidth() {
        return 0;
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        return 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap throws for a width or height of 0, so empty sizes are skipped.
        if (w > 0 && h > 0) {
            // With autoRedraw true, as the constructor sets it, each positive size change rebuilds
            // the background.
            if (this.getBackground() == null || this.autoRedraw || this.redrawPending) {
                this.redrawPending = false;
                this.buildShadowBackground(w, h);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // During layout, onSizeChanged runs before onLayout. When the size also changed, the flag
        // is already cleared here, and no second bitmap is built.
        if (this.redrawPending) {
            this.redrawPending = false;
            this.buildShadowBackground(right - left, bottom - top);
        }
    }

    public final void invalidateShadow() {
        this.redrawPending = true;
        // requestLayout leads to an onLayout pass even when the size is unchanged, and that pass
        // performs the pending rebuild.
        this.requestLayout();
        this.invalidate();
    }

   public CYZSShadowLayout(Context context, AttributeSet attrs, int defStyle) {
       super(context, attrs, defStyle);
        this.autoRedraw = true;
        this.initAttributes(context, attrs);
    }

    // mask 的位标记哪些参数取默认值
    public CYZSShadowLayout(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public CYZSShadowLayout(Context context) {
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public CYZSShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    private final void initAttributes(Context context, AttributeSet attrs) {
        this.readAttributes(context, attrs);
        // 留出阴影所需的内边距
        int horizontalPadding = (int)(this.shadowRadius + Math.abs(this.shadowDx));
        // Offsets count by magnitude: radius 8 with dy -3 pads 11 px at top and bottom, and the
        // int cast drops fractions.
        int verticalPadding = (int)(this.shadowRadius + Math.abs(this.shadowDy));
        this.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    private final void buildShadowBackground(int width, int height) {
        Bitmap bitmap = this.createShadowBitmap(width, height, this.cornerRadius, this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor, 0);
        BitmapDrawable drawable = new BitmapDrawable(this.getResources(), bitmap);
        if(Build.VERSION.SDK_INT <= 16) {
            this.setBackground((Drawable)drawable);
        } else {
            this.setBackground((Drawable)drawable);
        }
    }

    private final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = this.obtainTypedArray(context, attrs, R.styleable.ShadowLayout);
        if(typedArray != null) {
            try {
                // Attribute indices are 0 corner radius, 1 shadow radius, 2 colour, 3 dx and 4 dy.
                // Missing ones fall back to dimension resources, to 0 for the offsets, or to a
                // colour resource.
                this.cornerRadius = typedArray.getDimension(0, this.getResources().getDimension(2131296365));
                this.shadowRadius = typedArray.getDimension(1, this.getResources().getDimension(2131296371));
                this.shadowDx = typedArray.getDimension(3, 0.0F);
                this.shadowDy = typedArray.getDimension(4, 0.0F);
                int color = typedArray.getColor(2, ContextExtensions.getColor(context, R.color.cyzs_bc5ffe_transparent_20));
                this.shadowColor = color;
            } finally {
                // recycle in finally runs even if a read throws. The array must not be used after
                // this.
                typedArray.recycle();
            }
        }

    }

    public final void setShadowColor(@ColorInt int shadowColor) {
        this.shadowColor = shadowColor;
        this.invalidateShadow();
    }

    private final TypedArray obtainTypedArray(Context context, AttributeSet attrs, int[] styleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleAttr, 0, 0);
        return typedArray;
    }

    private final Bitmap createShadowBitmap(int shadowWidth, int shadowHeight, float cornerRadius, float shadowRadius, float dx, float dy, int shadowColor, int fillColor) {
        // ARGB_8888 keeps every channel of each pixel, so the colour channels of shadowColor are
        // stored in the bitmap.
        Bitmap output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Insets by shadowRadius on every side, then by |dy| at top and bottom and |dx| at left
        // and right, whatever their sign. A 200 by 100 bitmap with radius 10 and dy 4 gives the
        // rect (10, 14, 190, 86).
        RectF shadowRect = new RectF(shadowRadius, shadowRadius, (float)shadowWidth - shadowRadius, (float)shadowHeight - shadowRadius);
        if(dy > 0) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if(dy < 0) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }

        if(dx > 0) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if(dx < 0) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }

        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        // fillColor 0 leaves the rectangle itself fully transparent, so the bitmap carries what
        // the shadow layer draws around it.
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        if(!this.isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);
        return output;
    }
}
