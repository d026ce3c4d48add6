/*
 * A plain View that sets up a TextView one em wide and puts it into textViews repeatCount times,
 * that is twice. Both list entries point to the same measureView instance. The class overrides no
 * drawing or measuring, so it shows nothing of its own.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Function: 垂直对齐的TextView
 * 
 */
public class VerticalTextView extends View {
    private final int repeatCount = 2;
    private TextView measureView;
    private ArrayList<TextView> textViews = new ArrayList<TextView>();

    public VerticalTextView(Context context) {
        super(context);
        measureView = new TextView(context);
        setupTextViews();
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        measureView = new TextView(context);
        setupTextViews();
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        measureView = new TextView(context);
        setupTextViews();
    }

    private void setupTextViews() {
        // One em is about one character wide, so text in this TextView wraps into a vertical
        // column.
        measureView.setEms(1);
        measureView.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        measureView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < repeatCount; i++) {
            // Adds the same instance on each pass, not a new TextView.
            TextView view = measureView;
            textViews.add(view);
        }
    }

}
