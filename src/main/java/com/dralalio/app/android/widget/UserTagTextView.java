package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The user tag label beside a goods name (e.g. a member price tag); getTagWidth tells the row how
 * much room the label takes, so the name can be narrowed to fit beside it.
 */
public class UserTagTextView extends TextView {

    public UserTagTextView(Context context) {
        super(context);
    }

    public UserTagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserTagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Width of the label: its text width plus the horizontal padding.
     */
    public float getTagWidth() {
        CharSequence text = getText();
        float textWidth = text == null ? 0 : getPaint().measureText(text.toString());
        return textWidth + getPaddingLeft() + getPaddingRight();
    }
}
