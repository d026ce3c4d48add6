package com.dralalio.app.android.ui.base.model;

import com.dralalio.app.android.bean.CYZSModel;

/**
 * A blank spacer row for recycler lists, drawn by CYZSSpaceVH. A height or width of 0 and a
 * background colour of -1 keep the values of the spacer layout.
 */
public class CYZSSpaceModel extends CYZSModel {

    private int height;
    private int width;
    /** A colour resource id, or -1 for the layout's own background. */
    private int backgroundColor = -1;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
