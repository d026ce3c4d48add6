/*
 * A vertical scroll view for the upper part of a two-part scrolling page. It tells its
 * DoubleScrollContainer when pulling up is allowed again. On the first scroll change it finds the
 * container as its grandparent and caches it together with the container's top height.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dralalio.app.android.widget.VerticalScrollView;
import com.dralalio.app.android.widget.doublescroll.DoubleScrollContainer;

public class GoodsDetailTopScrollView extends VerticalScrollView {
    private Context context;
    private int scrollRange;
    private DoubleScrollContainer scrollContainer;

    public GoodsDetailTopScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    public GoodsDetailTopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public GoodsDetailTopScrollView(Context context) {
        super(context);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Scrolls to one view height below the top plus the offset; for a view 1000 pixels high and an
     * offset of -200, the target y is 800.
     */
    public void scrollToOffset(int scrollOffset) {
        smoothScrollTo(0, getHeight() + scrollOffset);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The lookup happens here, not in a constructor, because the parents exist only once the
        // view is attached. The cast assumes the grandparent is a DoubleScrollContainer.
        if (scrollContainer == null &&
                this.getParent() != null && getParent().getParent() != null) {
            scrollContainer = ((DoubleScrollContainer) this.getParent().getParent());
            scrollRange = scrollContainer.getTopHeight();

        }

        if (scrollContainer == null) {//父容器为空，滚到顶部不需要通知
            return;
        }

        // Example: a child measured 2000 high, a top height of 800 and a scroll y of 1200 give
        // 2000 - 1200 = 800, so pulling up is enabled again; any other y leaves it off. The check
        // is skipped while pulling up is already allowed.
        if (!scrollContainer.getCanPullUp()) {//已经不可以上拉，判断因否需要可以向下滚动的标示

            int totalScrollRange = this.getChildAt(0).getMeasuredHeight();

            //滚到顶，可以向下滚动
            if (totalScrollRange - t == scrollRange) {
                scrollContainer.setCanPullUp(true);
            }
        }
    }
}
