/*
 * Lays out a horizontal row of tab views for a RecyclerView and tracks which tab is selected. The
 * constructor works out each tab's horizontal center, from a fixed 60dp width or from measured
 * 14sp label text plus 20dp padding. When the whole row fits on screen, it widens the gaps between
 * tabs instead. onBindViewHolder applies the gap as margins and attaches a TabClickListener for
 * each position, which calls selectTab. selectTab rebinds every row and reports the new index with
 * its stored center to the TabSelectListener.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBInfoModel;
import com.dralalio.app.android.ui.page.newgoodsgroupbuy.views.NGGBSlideTabView;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBInfoModel$WaterfallInfo$TabInfo;
public class TabAdapter extends RecyclerView.Adapter {
    private List<NGGBInfoModel$WaterfallInfo$TabInfo> tabs;
    private Context context;

    private TabSelectListener listener;
    private int selectedIndex;
    /**
     * Pixel x of each tab's center, keyed by position. It is emptied when the row fits on screen,
     * so lookups then fall back to 0.
     */
    private SparseIntArray tabCenters = new SparseIntArray();
    private boolean fullWidth;

    private int minSpacing = ScreenUtils.dpToPx(10);
    /**
     * Left margin of every tab. It stays at minSpacing unless the constructor spreads the tabs
     * across the screen.
     */
    private int itemSpacing = minSpacing;

    public TabAdapter(List<NGGBInfoModel$WaterfallInfo$TabInfo> tabs, Context context, boolean fullWidth) {
        this.tabs = tabs;
        this.context = context;
        this.fullWidth = fullWidth;

        if (this.tabs != null) {
            int spacing = ScreenUtils.dpToPx(10);
            int padding = ScreenUtils.dpToPx(20);

            int count = tabs.size();
            int width = AppContext.getScreenWidth();
            if (fullWidth) {
                int singleWidth = ScreenUtils.dpToPx(60);
                int singleCenter = singleWidth / 2;

                for (int i = 0; i < count; i++) {
                    // Example at 10dp spacing: tab 0 centers at 0 + 10 + 30 = 40dp, and tab 1 at
                    // 60 + 20 + 30 = 110dp.
                    tabCenters.put(i, i * singleWidth + (i + 1) * spacing + singleCenter);
                }
            } else {
                Paint paint = new Paint();
                paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));

                int textWidth = 0;
                int appliedWidth = 0;
                for (int i = 0; i < count; i++) {
                    int singleWidth = (int) (paint.measureText(tabs.get(i).name) + padding);
                    // The center counts every earlier tab and gap plus the spacing before this
                    // tab. With widths 100 and 80 px and spacing 30, the centers are 80 and 200.
                    tabCenters.put(i, singleWidth / 2 + appliedWidth + spacing);
                    appliedWidth += singleWidth + spacing;
                    textWidth += singleWidth;
                }

                // Tabs fit on screen: spread them evenly and drop the scroll centers
                if (appliedWidth + spacing < width) {
                    // Splits the leftover width into count + 1 equal gaps. A 1080 px screen with
                    // 180 px of text and two tabs gives 300 px per gap.
                    itemSpacing = (width - textWidth) / (count + 1);

                    tabCenters.clear();
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NGGBSlideTabView itemView = new NGGBSlideTabView(context, fullWidth);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new TabViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NGGBSlideTabView itemView = (NGGBSlideTabView) holder.itemView;

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (params != null) {
            if (position == getItemCount() - 1) {
                // Spread tabs end with no right margin. A scrolling row gets the same gap after
                // the last tab as before each tab.
                params.rightMargin = itemSpacing > minSpacing ? 0 : itemSpacing;
            } else {
                params.rightMargin = 0;
            }

            params.leftMargin = itemSpacing;

            itemView.setLayoutParams(params);
        }

        itemView.bind(tabs.get(position));
        itemView.setSelected(position == selectedIndex);
        // A new listener is made on each bind because the position it captures changes when the
        // view is recycled.
        itemView.setOnClickListener(new TabClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return (tabs == null) ? 0 : tabs.size();
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when the index is already selected or no listener is set, so tapping tab 0 at
     * the start fires nothing.
     */
    public void selectTab(int index) {
        if (selectedIndex != index && listener != null) {
            selectedIndex = index;
            // Rebinds every row, so both the old and the new tab update their selected state.
            notifyDataSetChanged();

            listener.onTabSelected(selectedIndex, tabCenters.get(selectedIndex, 0));
        }
    }

}
