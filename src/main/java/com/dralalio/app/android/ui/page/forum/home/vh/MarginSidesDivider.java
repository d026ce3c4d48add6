/*
 * Draws a horizontal divider line inside a padded, colored row, for use as a spacer item in a
 * list. Styling comes from defaults or constructor arguments applied in findView, and a bound
 * DividerInfo model can replace it. reset is the one place that turns dp values into pixels and
 * writes padding, colors and line height to the views.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.ui.page.forum.home.model.DividerInfo;
import com.dralalio.app.android.ui.recyclerAdapter.BaseViewHolder;
import com.dralalio.common.util.ScreenUtils;

public class MarginSidesDivider extends BaseViewHolder<CYZSModel> {

    private LinearLayout rootView;
    private View dividerView;


    /**
     * Default paddings in dp; reset converts them to pixels.
     */
    private int paddingLeft = 10;
    private int paddingTop = 5;
    private int paddingRight = 10;
    private int paddingBottom = 5;

    /**
     * Colors are ARGB ints; these defaults are fully opaque.
     */
    private int dividerColor = 0xFFF5F5F5;
    private int dividerHeight = 1;
    private int backgroundColor = 0xFFFFFFFF;

    private DividerInfo dividerInfo;

    public MarginSidesDivider(Context context, ViewGroup parent, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int dividerColor, int dividerHeight, int backgroundColor) {
        this(context, parent);
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.dividerColor = dividerColor;
        this.dividerHeight = dividerHeight;
        this.backgroundColor = backgroundColor;
    }

    public MarginSidesDivider(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_margin_sides_divider);
    }

    @Override
    public void findView(View v) {
        rootView = (LinearLayout) v.findViewById(R.id.path_container);
        dividerView = v.findViewById(R.id.horizontal_divider);
        reset(paddingLeft, paddingTop, paddingRight, paddingBottom, dividerColor, dividerHeight, backgroundColor);
    }

    @Override
    public void bindTo(CYZSModel model, int position) {
        // The identity check skips reset when the same DividerInfo instance is bound again. A
        // model that is not a DividerInfo leaves the current styling in place.
        if (dividerInfo != model && model instanceof DividerInfo) {
            dividerInfo = (DividerInfo) model;
            reset(dividerInfo.paddingLeft, dividerInfo.paddingTop, dividerInfo.paddingRight, dividerInfo.paddingBottom, dividerInfo.dividerColor, dividerInfo.dividerHeight, dividerInfo.backgroundColor);
        }
    }

    // paddings and height are given in dp
    public void reset(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int dividerColor, int dividerHeight, int backgroundColor) {
        rootView.setPadding(ScreenUtils.dpToPx(paddingLeft), ScreenUtils.dpToPx(paddingTop), ScreenUtils.dpToPx(paddingRight), ScreenUtils.dpToPx(paddingBottom));
        rootView.setBackgroundColor(backgroundColor);
        dividerView.setBackgroundColor(dividerColor);
        // The cast relies on the divider's parent being a LinearLayout. Missing params are
        // replaced with match-parent width.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dividerView.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(dividerHeight));
        }
        params.weight = -1;
        // The height is always recomputed from dp. For example, a dividerHeight of 1 becomes one
        // dp in pixels, whatever height the params held before.
        params.height = ScreenUtils.dpToPx(dividerHeight);
        dividerView.setLayoutParams(params);
    }
}
