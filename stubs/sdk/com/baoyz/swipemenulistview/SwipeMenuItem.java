// Small replacement for the SwipeMenuListView library class com.baoyz.swipemenulistview.SwipeMenuItem (one menu button).
package com.baoyz.swipemenulistview;

import android.content.Context;

/** A button of a swipe menu: background, width, title and title colour. */
public class SwipeMenuItem {
    final Context context;
    int backgroundRes;
    int width;
    int titleRes;
    int titleColor;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(int resId) {
        backgroundRes = resId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(int resId) {
        titleRes = resId;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }
}
