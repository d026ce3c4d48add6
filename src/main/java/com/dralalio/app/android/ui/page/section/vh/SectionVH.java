/*
 * Abstract base for section rows that adds a visible-percentage measurement over BaseViewHolder
 * and leaves findView and bindTo to subclasses. getVisibilityPercents fills one reused Rect with
 * the view's locally visible area and turns the clipped edge into a 0-100 value; setActive and
 * deactivate are empty hooks that subclasses may override.
 */
package com.dralalio.app.android.ui.page.section.vh;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;

public abstract class SectionVH<V> extends BaseViewHolder<V> {

    public SectionVH(Context context, ViewGroup viewGroup, int resLayout) {
        super(context, viewGroup, resLayout);
    }

    public SectionVH(Context context, ViewGroup viewGroup, View view) {
        super(context, viewGroup, view);
    }

    private final Rect mCurrentViewRect = new Rect();

    /**
     * 根据view的上下高度，计算view的可见百分比
     */
    public int getVisibilityPercents(View view) {
        int percents;

        view.getLocalVisibleRect(mCurrentViewRect);
        int height = view.getHeight();

        // A view clipped at the top by 30 of its 120 pixels gives (120 - 30) * 100 / 120 = 75.
        if (viewIsPartiallyHiddenTop()) {
            // view is partially hidden behind the top edge
            percents = (height - mCurrentViewRect.top) * 100 / height;
        } else if (viewIsPartiallyHiddenBottom(height)) {
            percents = mCurrentViewRect.bottom * 100 / height;
        } else {
            percents = 100;
        }

        return percents;
    }

    private boolean viewIsPartiallyHiddenBottom(int height) {
        return mCurrentViewRect.bottom > 0
                && mCurrentViewRect.bottom < height;
    }

    private boolean viewIsPartiallyHiddenTop() {
        return mCurrentViewRect.top > 0;
    }

    /**
     * Empty here; SectionVideoVH inherits these without overriding them.
     */
    public void setActive(View view, int i) {

    }

    public void deactivate(View view, int i) {

    }

    @Override
    public abstract void findView(View builder);

    @Override
    public abstract void bindTo(V value, int position);
}
