/*
 * A ScrollView meant to be the top page of a DoubleScrollContainer. On each scroll change it tells
 * the container it may pull up once the content left below the scroll equals the container's top
 * height. It looks the container up as its grandparent on the first scroll change, since the
 * parents are not attached at construction.
 */
package com.dralalio.app.android.widget.doublescroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class DoubleTopScrollView extends ScrollView {

    private DoubleScrollContainer container;
    private int containerTopHeight;

    public DoubleTopScrollView(Context context) {
        super(context);
    }

    public DoubleTopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleTopScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldL, int oldT) {
        super.onScrollChanged(l, t, oldL, oldT);

        // The view tree must be this page, then the content layout, then the container, or the
        // cast fails. containerTopHeight is cached once, so later reduceTopHeight calls are not
        // seen here.
        if (container == null && getParent() != null && getParent().getParent() != null) {
            container = (DoubleScrollContainer) getParent().getParent();
            containerTopHeight = container.getTopHeight();
        }

        if (container != null) {
            if (!container.getCanPullUp()) {

                // Example: content 3000 scrolled to t 1280 leaves 1720, which equals a top height
                // of 1720, so the flag is set. This view only ever sets the flag; the container
                // clears it.
                if (getChildAt(0).getMeasuredHeight() - t == containerTopHeight) {
                    container.setCanPullUp(true);

                }
            }
        }

    }
}
