/*
 * Lays its children out in two columns, each child going to whichever column is shorter so far,
 * and to the left one on ties. onMeasure and onLayout each run the same placement rule. onMeasure
 * sums the taller column's height, and onLayout places children using the heights measured there.
 * The view always takes the full screen width.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.waterfall.WaterfallItem;
import com.dralalio.app.android.AppContext;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 两列瀑布流布局
 */
public class DPDetailFlowView extends ViewGroup {

    private int itemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(30.0f)) / 2;

    private Context context;

    private int expectedChildCount;

    private List<WaterfallItem> items;

    public DPDetailFlowView(Context context) {
        this(context, null);
    }

    public DPDetailFlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DPDetailFlowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        items = new ArrayList<>();
        this.context = context;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getChildCount();
        // When expectedChildCount is set and the child count differs, measure reports a fixed
        // 500dp height and onLayout places nothing.
        if (expectedChildCount == 0 || count == expectedChildCount) {
            int heightRight = 0;
            int heightLeft = 0;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                // A spec of 0 is UNSPECIFIED, so each child takes its own wanted size with no
                // limit from this group.
                child.measure(0, 0);

                // With heights 100, 80 and 50: the first child goes left (0 <= 0), the second
                // right (100 > 0), the third right (100 > 80). The columns end at 100 and 130.
                if (heightLeft <= heightRight) {
                    heightLeft += child.getMeasuredHeight();
                } else {
                    heightRight += child.getMeasuredHeight();
                }
            }

            int totalHeight = heightLeft >= heightRight ? heightLeft : heightRight;
            // The taller column, 130 in that example, plus 20dp.
            totalHeight += ScreenUtils.dpToPx(20.0f);
            setMeasuredDimension(AppContext.getScreenWidth(), totalHeight);
        } else {
            setMeasuredDimension(AppContext.getScreenWidth(), ScreenUtils.dpToPx(500.0f));
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        if (expectedChildCount == 0 || count == expectedChildCount) {
            int heightRight = 0;
            int heightLeft = 0;
            int padding = ScreenUtils.dpToPx(5.0f);
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (heightLeft <= heightRight) {
                    child.layout(padding, heightLeft, padding + child.getMeasuredWidth(), heightLeft + child.getMeasuredHeight());
                    heightLeft += child.getMeasuredHeight();
                } else {
                    // A right-column child starts one child-width past the left padding, using its
                    // own measured width, and its right edge is pinned 5dp from the screen's right
                    // edge.
                    child.layout(padding + child.getMeasuredWidth(), heightRight, AppContext.getScreenWidth() - padding, heightRight + child.getMeasuredHeight());
                    heightRight += child.getMeasuredHeight();
                }
            }
        }
    }
}
