/*
 * A CoordinatorLayout that reports whether its content is at the top. With no app bar reference it
 * checks whether scrollY is at or below 0; otherwise it returns the stored atTop flag.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

public class CYZSCoordinatorLayout extends CoordinatorLayout {

    private AppBarLayout appBarLayout;
    private boolean atTop;


    public CYZSCoordinatorLayout(Context context) {
        this(context, null);
    }

    public CYZSCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAtTop() {
        if (null == appBarLayout) {
            return getScrollY() <= 0;
        } else {
            return atTop;
        }
    }

}
