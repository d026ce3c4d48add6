package com.dralalio.app.android.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView in a script face for decorative titles and numbers. The app ships no Chancery font
 * file, so the system serif italic stands in for it.
 */
public class ChanceryTextView extends TextView {

    private static Typeface sChanceryTypeface;

    public ChanceryTextView(Context context) {
        super(context);
        setTypeface(getChanceryTypeface());
    }

    public ChanceryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getChanceryTypeface());
    }

    public ChanceryTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getChanceryTypeface());
    }

    private static Typeface getChanceryTypeface() {
        if (sChanceryTypeface == null) {
            sChanceryTypeface = Typeface.create(Typeface.SERIF, Typeface.ITALIC);
        }
        return sChanceryTypeface;
    }
}
