/*
 * An ImageView that reads a border width, a corner radius and a mask resource from XML attributes
 * or from the theme's RoundImageViewStyle.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dralalio.app.android.R;

public class RoundImageView extends ImageView {

    private float cornerRadius;

    private int maskResId;

    private float borderWidth;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        // Passing the RoundImageViewStyle theme attribute as the default style lets the theme
        // supply values that the XML leaves out.
        this(context, attrs, R.attr.RoundImageViewStyle);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The context-only constructor passes null attrs, so that path skips reading and all three
        // values stay 0.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyle, 0);

            borderWidth = attributes.getDimension(R.styleable.RoundImageView_rivBorderWidth, 0);
            cornerRadius = attributes.getDimension(R.styleable.RoundImageView_rivCornerRadius, 0);
            maskResId = attributes.getResourceId(R.styleable.RoundImageView_rivMask, 0);

            // A TypedArray must be recycled once it has been read.
            attributes.recycle();
        }
    }
}
