/*
 * Lays out a horizontal strip of tab labels in a RecyclerView and tracks which tab is selected.
 * measureTabs runs on construction and on every setTabs call. It computes one shared side margin
 * and stores each tab's center x position in tabWidths. onBindViewHolder applies that margin to
 * each item and colors the selected tab. TabClickListener and setSelectedPosition both change
 * selectedPosition and redraw through notifyDataSetChanged, and only the click path notifies the
 * listener.
 */
package com.dralalio.app.android.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSPagerTab;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Package-visible so TabClickListener can read and update these fields directly.
     */
    OnTabSelectedListener listener;
    int selectedPosition;
    private List<CYZSPagerTab> tabs;
    /**
     * After measureTabs, each entry holds a tab's center x in pixels, not its width.
     */
    public ArrayList<Integer> tabWidths = new ArrayList<>();
    /**
     * Margin applied to both sides of every tab; it stays 0 until measureTabs runs with a
     * non-empty list.
     */
    private int tabMargin;

    public TabAdapter(Context context, List<CYZSPagerTab> tabs, OnTabSelectedListener listener) {
        this.context = context;
        this.tabs = tabs;
        this.listener = listener;
        measureTabs();
    }

    public void setTabs(List<CYZSPagerTab> tabs) {
        this.tabs = tabs;
        measureTabs();
    }

    /**
     * With null or empty tabs, only the clear runs, and tabMargin keeps its previous value.
     */
    private void measureTabs() {
        this.tabWidths.clear();
        if (this.tabs != null && !this.tabs.isEmpty()) {
            this.tabMargin = ScreenUtils.dpToPx(10.0f);
            Paint paint = new Paint();
            // Widths are text measured at 14sp plus 20dp padding.
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, this.context.getResources().getDisplayMetrics()));
            int space = ScreenUtils.dpToPx(20.0f);
            int totalWidth = 0;
            for (CYZSPagerTab tab : this.tabs) {
                int width = (int) (paint.measureText(tab.name) + ((float) space));
                this.tabWidths.add(Integer.valueOf(width));
                totalWidth += width;
            }
            // Each tab has a margin on both sides, so n tabs have 2n margins.
            int spaceCount = this.tabs.size() * 2;
            int screenWidth = AppContext.getScreenWidth();
            // When the text fits, the spare width is split across all margins but never drops
            // below 10dp; for example, widths 100 and 150 on a 1080px screen give (1080 - 250) / 4
            // = 207.
            if (totalWidth < screenWidth) {
                int averageSpace = (screenWidth - totalWidth) / spaceCount;
                this.tabMargin = this.tabMargin >= averageSpace ? this.tabMargin : averageSpace;
            }
            int offset = 0;
            int size = this.tabWidths.size();
            for (int i = 0; i < size; i++) {
                int w = this.tabWidths.get(i).intValue();
                // each entry becomes the tab's center, counting the margins on both sides of the tabs before it
                this.tabWidths.set(i, Integer.valueOf((offset + (w / 2)) + (((2 * i) + 1) * this.tabMargin)));
                offset += w;
            }
        }
    }

    /**
     * Changes the selection without calling the listener, and an unchanged position causes no
     * redraw.
     */
    public void setSelectedPosition(int position) {
        if (this.selectedPosition != position) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int position) {
        return new TabViewHolder(LayoutInflater.from(this.context).inflate(R.layout.dpyx_suit_list_tabs_item, container, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder h = (TabViewHolder) holder;
        CYZSPagerTab tab = this.tabs.get(position);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) h.root.getLayoutParams();
        // Params are rewritten only when the left margin differs, so rebinding a row that already
        // has the margin requests no new layout.
        if (params != null && this.tabMargin > 0 && params.leftMargin != this.tabMargin) {
            params.rightMargin = this.tabMargin;
            params.leftMargin = this.tabMargin;
            h.root.setLayoutParams(params);
        }
        h.title.setText(tab.name);
        // A lone tab is always drawn unselected, in gray with no indicator.
        if (getItemCount() == 1) {
            h.title.setTextColor(this.context.getResources().getColor(R.color.gray));
            h.indicator.setVisibility(View.INVISIBLE);
        } else if (this.selectedPosition == position) {
            h.title.setTextColor(this.context.getResources().getColor(R.color.pink));
            h.indicator.setVisibility(View.VISIBLE);
        } else {
            h.title.setTextColor(this.context.getResources().getColor(R.color.gray));
            h.indicator.setVisibility(View.INVISIBLE);
        }
        // Each bind attaches a fresh listener carrying this position.
        h.root.setOnClickListener(new TabClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // tabs must be non-null here, because size() is called on it directly.
        return this.tabs.size();
    }
}
