package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;

/**
 * Image view that shows its picture in a circle (the largest one that fits), e.g. an avatar
 * picker. It keeps which photo source (a request number of the photo chooser) it picks for.
 */
public class CircleImageView extends CYZSDraweeView {

    private int photoSource;

    public CircleImageView(Context context) {
        super(context);
        getHierarchy().setRoundingParams(RoundingParams.asCircle());
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHierarchy().setRoundingParams(RoundingParams.asCircle());
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getHierarchy().setRoundingParams(RoundingParams.asCircle());
    }

    public void setPhotoSource(int photoSource) {
        this.photoSource = photoSource;
    }
}
