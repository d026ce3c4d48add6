/*
 * A LinearLayout whose two constructors pass straight to the superclass, so it lays out exactly
 * like LinearLayout.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RollingLayout extends LinearLayout {
    public RollingLayout(Context context) {
        super(context);
    }

    public RollingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
