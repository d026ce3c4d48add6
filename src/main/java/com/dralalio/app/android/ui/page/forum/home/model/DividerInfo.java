/*
 * Holds padding, line colour, line height and background colour for a divider row. The no-argument
 * constructor keeps the field defaults: 10 left and right, 5 top and bottom, height 1, and opaque
 * ARGB colours.
 */
package com.dralalio.app.android.ui.page.forum.home.model;

import com.dralalio.app.android.bean.CYZSModel;

public class DividerInfo extends CYZSModel {

    public int paddingLeft = 10, paddingRight = 10, paddingTop = 5, paddingBottom = 5;
    public int dividerColor = 0xfff5f5f5;
    public int dividerHeight = 1;
    public int backgroundColor = 0xffffffff;

    public DividerInfo() {
    }

    /**
     * The arguments come in the order left, top, right, bottom, which differs from the order the
     * fields are declared in.
     */
    public DividerInfo(int left, int top, int right, int bottom, int color, int dividerHeight, int bgColor) {
        this.paddingLeft = left;
        this.paddingRight = right;
        this.paddingTop = top;
        this.paddingBottom = bottom;
        this.dividerColor = color;
        this.dividerHeight = dividerHeight;
        this.backgroundColor = bgColor;
    }
}
