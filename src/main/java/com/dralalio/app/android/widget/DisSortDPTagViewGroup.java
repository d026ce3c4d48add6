/*
 * Inflates a tag-section layout into this FrameLayout. It keeps references to the items container,
 * the two tag-name text views and the recommend string. It also holds precomputed widths and
 * spacings for rows of three items. All of these are fixed at construction.
 */
package com.dralalio.app.android.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.common.util.ScreenUtils;

/**
 * 分类标签及其下方的3列条目
 */
public class DisSortDPTagViewGroup extends FrameLayout {

    /**
     * Width of one item of three when 80dp of the screen goes to margins and gaps. For example, on
     * a 1080 px screen where 80dp comes to 240 px, each item is 280 px.
     */
    private final int itemWidth = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(80.0f)) / 3;

    /**
     * The same three-way split with only 40dp taken off, giving wider items.
     */
    private final int itemWidthNarrow = (AppContext.getScreenWidth() - ScreenUtils.dpToPx(40.0f)) / 3;

    private final int spacingLarge = ScreenUtils.dpToPx(30.0f);

    private final int spacingMedium = ScreenUtils.dpToPx(20.0f);

    private final int spacingSmall = ScreenUtils.dpToPx(10.0f);

    private LayoutInflater inflater;

    private String recommendText;

    private LinearLayout itemsContainer;
    private TextView tagName;
    private TextView tagEnName;

    public DisSortDPTagViewGroup(Context context) {
        super(context);
        init(context);
    }

    public DisSortDPTagViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public DisSortDPTagViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's views sit under this group and the findViewById
        // calls below can reach them.
        inflater.inflate(R.layout.dis_dp_sorting_divide_lay, this, true);

        itemsContainer = (LinearLayout) findViewById(R.id.dp_sort_items);
        tagName = (TextView) findViewById(R.id.dp_tag_name);
        tagEnName = (TextView) findViewById(R.id.tag_e_name);

        recommendText = context.getString(R.string.recommend_txt);
    }

}
