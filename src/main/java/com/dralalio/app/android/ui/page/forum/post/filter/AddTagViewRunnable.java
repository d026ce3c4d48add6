/*
 * Positions one tag view inside the root RelativeLayout on the UI thread. It uses the box and mark
 * style that EditPhotoTagUtils.placeTag chose, then writes the resulting side back into the tag's
 * data. Style 1 pins the view to the parent's right edge, style 2 sets left and top margins at the
 * box corner, and style 3 sits at the gap from the left edge and also stores its position as
 * fractions of the root size.
 */
package com.dralalio.app.android.ui.page.forum.post.filter;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralalio.app.android.ui.page.forum.post.filter.model.FilterSubItem;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.widget.MoveMarkTextView;

//将加载好的标签添加到布局中的Runnable
final class AddTagViewRunnable implements Runnable {

    private final MoveMarkTextView tagView;
    private final Rect rect;
    /**
     * placeTag passes the root width here, so the right margin in style 1 is measured from the
     * root's right edge.
     */
    private final int screenWidth;
    private final int y;
    private final int x;
    private final int rootViewWidth;
    private final FilterSubItem tagData;
    private final int gap;
    private final int rootViewHeight;
    private final RelativeLayout rootView;
    private final boolean animate;

    AddTagViewRunnable(MoveMarkTextView tagView, Rect rect, int screenWidth, int x, int y, int rootViewWidth, FilterSubItem tagData, int gap, int rootViewHeight, RelativeLayout rootView, boolean animate) {
        this.tagView = tagView;
        this.rect = rect;
        this.screenWidth = screenWidth;
        this.y = y;
        this.x = x;
        this.rootViewWidth = rootViewWidth;
        this.tagData = tagData;
        this.gap = gap;
        this.rootViewHeight = rootViewHeight;
        this.rootView = rootView;
        this.animate = animate;
    }

    @Override
    public void run() {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (tagView.getMarkStyle()) {
            case 1:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Example: root width 1000 and box right 700 give a right margin of 300.
                params.setMargins(0, rect.top, screenWidth - rect.right, 0);
                LogUtil.debug("x:" + x + ",y:" + y + ",top:" + params.topMargin + ",right:" + (rootViewWidth - params.rightMargin));
                tagData.value = "right";
                break;
            case 2:
                params.setMargins(rect.left, rect.top, 0, 0);
                LogUtil.debug("x:" + x + ",y:" + y + ",top:" + params.topMargin + ",right:" + (params.leftMargin));
                tagData.value = "left";
                break;
            case 3:
                params.setMargins(gap, rect.top, 0, 0);
                tagData.minValue = (params.leftMargin * 1.0f / rootViewWidth);
                // The 20 added to the top margin is half the 40-pixel box height placeTag builds,
                // so the stored vertical value points at the box's middle.
                tagData.maxValue = ((params.topMargin + 20) * 1.0f / rootViewHeight);
                LogUtil.debug("x:" + tagData.minValue + ",y:" + tagData.maxValue + ",top:" + params.topMargin + ",right:" + (rootViewWidth - params.rightMargin));
                tagData.value = "left";
                break;
        }
        rootView.addView(tagView, params);
        // Both branches set the mark info the same way; only the animated case also asks the view
        // to refresh itself.
        if (animate) {
            tagView.setMarkInfo(tagData, false);
            tagView.sendRefreshMessage();
        }else{
            tagView.setMarkInfo(tagData, false);
        }
    }
}
