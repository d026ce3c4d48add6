package com.dralalio.common.widget.tablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Tabs laid out in rows of a fixed number of columns; one is selected at a time.
 */
public class GroupTabLayout extends LinearLayout {

    private Drawable tabBackground;
    private int selectedTextColor = 0xff000000;
    private int normalTextColor = 0xff999999;
    private int currentTab;
    private List<? extends EaseOutQuintInterpolator> tabs;
    private OnTabChangeListener listener;
    private TextView[] tabViews = new TextView[0];

    public GroupTabLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Background for each tab, copied per tab; it should change with the selected state. */
    public void setTabBackground(Drawable drawable) {
        tabBackground = drawable;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        updateTabs();
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the tabs, the first selected.
     *
     * @param columns tabs a row
     * @param horizontalSpacing space between tabs of a row, in px (negative overlaps the borders)
     * @param verticalSpacing space between rows, in px
     * @param paddingDp padding above and below each title, in dp
     */
    public void setTabs(List<? extends EaseOutQuintInterpolator> tabs, int columns, int horizontalSpacing,
            int verticalSpacing, int paddingDp) {
        this.tabs = tabs;
        removeAllViews();
        columns = Math.max(1, columns);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp,
                getResources().getDisplayMetrics());
        tabViews = new TextView[tabs.size()];
        LinearLayout row = null;
        for (int i = 0; i < tabs.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    rowParams.topMargin = verticalSpacing;
                }
                addView(row, rowParams);
            }
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setText(tabs.get(i).getText());
            if (tabBackground != null && tabBackground.getConstantState() != null) {
                tab.setBackground(tabBackground.getConstantState().newDrawable().mutate());
            }
            tab.setOnClickListener(new TabClick(i));
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            if (i % columns > 0) {
                params.leftMargin = horizontalSpacing;
            }
            row.addView(tab, params);
            tabViews[i] = tab;
        }
        // Empty cells keep the last row's tabs as wide as the others.
        for (int i = tabs.size(); row != null && i % columns != 0; i++) {
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.leftMargin = horizontalSpacing;
            row.addView(new View(getContext()), params);
        }
        currentTab = 0;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == currentTab);
            tabViews[i].setTextColor(i == currentTab ? selectedTextColor : normalTextColor);
        }
    }

    private class TabClick implements OnClickListener {
        private final int position;

        TabClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (position == currentTab) {
                return;
            }
            currentTab = position;
            updateTabs();
            if (listener != null) {
                listener.onTabChanged(new TabItem(position, tabs.get(position)));
            }
        }
    }
}
