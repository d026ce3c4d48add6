/*
 * Lays out tag tiles in a three-column grid, each tile an image square with a label area below.
 * setTags() rebuilds the children and sets labelHeight and rowCount, which onMeasure and onLayout
 * then read, so it must run before measuring for the grid to appear. Once tags exist, onMeasure
 * fixes the size to the screen width and rows times tile height, and otherwise defers to the
 * default measure. onLayout places child i at row i / 3, column i % 3.
 */
package com.dralalio.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.SortDPTag.Tag;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 按每行3个排列的标签视图
 */
public class SortDPTagView extends ViewGroup {

    private List<Tag> tags = new ArrayList<Tag>();
    private int labelHeight;
    private int rowCount;

    private final int columnCount = 3;
    /**
     * 80dp is taken off the screen width and the rest split in three, so three tiles plus the four
     * 20dp gaps of onLayout fill the screen.
     */
    private final int itemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(80)) / 3;
    Context context;

    public SortDPTagView(Context paramContext) {
        super(paramContext);
        context = paramContext;
    }

    public SortDPTagView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        context = paramContext;
    }

    public SortDPTagView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        context = paramContext;
    }

    /**
     * The tag views of an earlier call are replaced by a full set for these tags. The label area
     * under each image is 35dp with names and 15dp without.
     */
    public void setTags(List<Tag> paramList, boolean paramBoolean) {
        labelHeight = paramBoolean ? ScreenUtils.dpToPx(35) : ScreenUtils.dpToPx(15);
        tags.clear();
        removeAllViews();
        tags.addAll(paramList);
        // Ceiling of size over 3: 7 tags give 2 + 1 = 3 rows, 6 give 2, none give 0.
        rowCount = tags.size() / 3 + (tags.size() % 3 == 0 ? 0 : 1);
        LogUtil.debug("setSortDPTags rowNum : " + rowCount);

        LayoutInflater localLayoutInflater = LayoutInflater.from(getContext());
        ViewGroup.LayoutParams localLayoutParams = new ViewGroup.LayoutParams(itemWidth, itemWidth + labelHeight);
        int i = 0;
        Tag localTag;
        View localView;
        while (true) {
            if (i >= tags.size()) {
                break;
            }
            localTag = tags.get(i);
            localView = localLayoutInflater.inflate(R.layout.item_tag_sort_innercircle, null);
            CYZSDraweeView localCYZSDraweeView = (CYZSDraweeView) localView.findViewById(R.id.image);
            TextView localTextView = (TextView) localView.findViewById(R.id.text);
            if (paramBoolean) {
                localTextView.setText(localTag.name);
            } else {
                localTextView.setVisibility(View.GONE);
            }
            localCYZSDraweeView.getLayoutParams().width = itemWidth;
            localCYZSDraweeView.getLayoutParams().height = itemWidth;
            ImageLoadUtils.loadImageSize300(localTag.image, localCYZSDraweeView, null);
            // Each tile's listener gets this view and its own Tag.
            localView.setOnClickListener(new SortTagClickListener(this, localTag));
            addView(localView, localLayoutParams);
            i++;
        }
    }

    /**
     * Children are measured with spec 0, which is UNSPECIFIED, so they take their own sizes; the
     * parent's specs are ignored whenever tags exist.
     */
    @Override
    protected void onMeasure(int paramInt1, int paramInt2) {
        int i = getChildCount();
        int j = 0;
        while (true) {
            if (j >= i) {
                if (tags.isEmpty()) {
                    break;
                }
                setMeasuredDimension(AppContext.getScreenWidth(), (itemWidth + labelHeight) * rowCount);
                return;
            }
            getChildAt(j).measure(0, 0);
            j++;
        }
        super.onMeasure(paramInt1, paramInt2);
    }

    /**
     * Tile m of row k spans from 20dp + (itemWidth + 20dp) * m to (itemWidth + 20dp) * (m + 1),
     * exactly itemWidth wide, so column 1 starts at 40dp + itemWidth. The break ends a partly
     * filled last row.
     */
    @Override
    protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        int j = ScreenUtils.dpToPx(20);
        int rowHeight = itemWidth + labelHeight;
        for (int k = 0; k < rowCount; k++) {
            for (int m = 0; m < columnCount; m++) {
                int n = k * columnCount + m;
                LogUtil.debug("onLayout index : " + n + " ------- getChildCount() : " + getChildCount());
                if (n >= getChildCount()) {
                    break;
                }
                getChildAt(n).layout(j + (itemWidth + j) * m, k * rowHeight, (itemWidth + j) * (m + 1), (k + 1) * (rowHeight));
            }
        }
    }
}
