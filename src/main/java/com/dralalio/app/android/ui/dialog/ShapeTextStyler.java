package com.dralalio.app.android.ui.dialog;

import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.ShapeTextView;

import org.jetbrains.anko.DimensionsKt;

/**
 * Styles the coupon row texts with a main_color fill, corner radius 5 dp and centred
 * text. Objects that are not ShapeTextView are ignored.
 */
final class ShapeTextStyler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ShapeTextStyler INSTANCE = new ShapeTextStyler();

    public final void applyStyle(Object v) {
        if (v instanceof ShapeTextView) {
            ((ShapeTextView) v).setFillColor(ContextCompat.getColor(((ShapeTextView) v).getContext(), R.color.main_color));
            ((ShapeTextView) v).setCornerRadius(DimensionsKt.dip(((View) v).getContext(), 5));
            ((ShapeTextView) v).setGravity(Gravity.CENTER);
        }
    }

    ShapeTextStyler() {
        super(1);
    }

    /**
     * Forwards to applyStyle.
     */
    @Override
    public Object invoke(Object obj) {
        this.applyStyle(obj);
        return kotlin.Unit.INSTANCE;
    }
}
