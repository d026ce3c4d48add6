/*
 * Builds a white vertical section from a layout inflated from XML, a title with a small icon and a
 * SortDPTagView grid, in that order. setData() fills the title from the tag group name and hands
 * its tag list and show-name flag to the grid.
 */
package com.dralalio.app.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.SortDPTag;
import com.dralalio.common.util.ScreenUtils;

/** 带标题的分类标签区域 */
public class SortDPTagViewGroup extends LinearLayout {

    TextView titleView;
    SortDPTagView tagView;

    public SortDPTagViewGroup(Context paramContext) {
        super(paramContext);
        init(paramContext);
    }

    public SortDPTagViewGroup(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init(paramContext);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SortDPTagViewGroup(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        init(paramContext);
    }

    private void init(Context paramContext) {
        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);
        // Attached to this view at once, so its content comes before the title and grid.
        LayoutInflater.from(paramContext).inflate(R.layout.activity_goods_detail_tag_item, this);
        titleView = new TextView(paramContext);
        titleView.setTextSize(13.0F);
        titleView.setTextColor(Color.BLACK);
        int i = ScreenUtils.dpToPx(10);
        // 10dp left, right and bottom, 5dp top.
        titleView.setPadding(i, i / 2, i, i);
        Drawable localDrawable = getResources().getDrawable(R.drawable.sort_tag_icon);
        // setCompoundDrawables draws the drawable at its own bounds, so a 12dp square is set
        // first.
        localDrawable.setBounds(0, 0, ScreenUtils.dpToPx(12), ScreenUtils.dpToPx(12));
        titleView.setCompoundDrawables(localDrawable, null, null, null);
        titleView.setCompoundDrawablePadding(i / 2);
        addView(titleView);
        tagView = new SortDPTagView(paramContext);
        addView(tagView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setData(SortDPTag paramSortDPTag) {
        titleView.setText(paramSortDPTag.name);
        // Each call replaces the tag views with those of this tag group.
        tagView.setTags(paramSortDPTag.tagList, paramSortDPTag.isShowName);
        invalidate();
    }
}
