package com.dralalio.app.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dralalio.app.android.R;

/**
 * Per-child layout information associated with FlowLayout.
 */
public class FlowLayout$LayoutParams extends ViewGroup.LayoutParams {

    /**
     * -1 marks an unset length. getDimensionPixelSize returns it when the attribute is absent, so
     * an explicit -1 px value also reads as unset.
     */
    private static int NO_VALUE = -1;

    /**
     * Length of a horizontal vector indicating the east direction of this view. -1 => not set
     */
    int leftMarkerLength = NO_VALUE;

    /**
     * Length of a vertical vector indicating the south direction of this view. -1 => not set
     */
    int bottomMarkerLength = NO_VALUE;

    /**
     * Position relative to the parent, written by FlowLayout.onMeasure and read by onLayout.
     */
    int x;

    int y;

    /**
     * Forces this view to start a new line; also drawn as a marker.
     */
    boolean hasCenterMarker = false;

    /**
     * Set when this view starts a line; no divider is drawn in front of it then.
     */
    boolean visible;

    public FlowLayout$LayoutParams(int w, int h) {
        super(w, h);
    }

    public FlowLayout$LayoutParams(Context viewContext, AttributeSet attrs) {
        super(viewContext, attrs);
        readAttributes(viewContext, attrs);
    }

    /**
     * Copies only width and height; marker lengths stay unset and hasCenterMarker stays false.
     */
    public FlowLayout$LayoutParams(android.view.ViewGroup.LayoutParams other) {
        super(other);

    }

    public boolean hasLeftMarkerLength() {
        return leftMarkerLength != NO_VALUE;
    }

    public boolean hasBottomMarkerLength() {
        return bottomMarkerLength != NO_VALUE;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Indices follow R.styleable.FlowLayout_LayoutParams: 0 is the center marker, 1 the left
     * length and 2 the bottom length.
     */
    private void readAttributes(Context context, AttributeSet attrs) {

        TypedArray attributes;
        attributes = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);

        try {
            leftMarkerLength = attributes.getDimensionPixelSize(1, NO_VALUE);
            bottomMarkerLength = attributes.getDimensionPixelSize(2, NO_VALUE);
            hasCenterMarker = attributes.getBoolean(0, false);

        } finally {
            attributes.recycle();
        }
    }

    public void setLeftMarkerLength(int leftMarkerLength) {
        this.leftMarkerLength = leftMarkerLength;
    }

    public void setBottomMarkerLength(int bottomMarkerLength) {
        this.bottomMarkerLength = bottomMarkerLength;
    }

}
