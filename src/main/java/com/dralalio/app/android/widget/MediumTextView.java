package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn in the medium weight of the system sans-serif font. The font can be switched
 * back to the default one and again to medium, e.g. for a selected tag.
 */
public class MediumTextView extends TextView {

    private static Typeface sMediumTypeface;

    public MediumTextView(Context context) {
        super(context);
        applyMediumFont();
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyMediumFont();
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyMediumFont();
    }

    /**
     * The shared medium typeface, made once.
     */
    public static Typeface getMediumTypeface(Context context) {
        if (sMediumTypeface == null) {
            sMediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
        return sMediumTypeface;
    }

    public void applyMediumFont() {
        setTypeface(getMediumTypeface(getContext()));
    }

    public void useDefaultFont() {
        setTypeface(Typeface.DEFAULT);
    }
}
