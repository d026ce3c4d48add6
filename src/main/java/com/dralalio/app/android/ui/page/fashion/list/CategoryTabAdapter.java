/*
 * Binds the horizontal category tab strip, where each tab shows a MediaCategory name and the
 * selected tab also shows an indicator. The constructor measures each label at 14sp plus 20dp
 * padding and widens the per-side margin so that a short set of tabs fills the screen. It also
 * records each tab's center x in tabCenters, which the pager fragment reads to scroll the strip. A
 * tap or setSelectedIndex updates selectedIndex and rebinds every row, and only a tap notifies the
 * TabSelectListener.
 */
package com.dralalio.app.android.ui.page.fashion.list;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.MediaCategory;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<MediaCategory> categories;

    /**
     * 标签的中心点的x坐标
     */
    public ArrayList<Integer> tabCenters = new ArrayList<>();

    /**
     * Notified only for taps on a different tab; setSelectedIndex never calls it, so syncing the
     * strip after a page swipe does not feed back into the pager.
     */
    TabSelectListener listener;

    /**
     * 选中的标签的下标
     */
    int selectedIndex;

    /**
     * 每个条目的左右间距
     */
    private int itemMargin;

    /**
     * Layout values are computed only for a non-empty list; with null or empty categories,
     * tabCenters stays empty and itemMargin stays 0, so onBindViewHolder leaves margins alone.
     */
    public CategoryTabAdapter(Context context, List<MediaCategory> categories, TabSelectListener listener) {
        this.context = context;
        this.categories = categories;
        if (categories != null && !categories.isEmpty()) {
            int STEP = 10;

            // 10dp is the minimum margin on each side of a tab.
            itemMargin = ScreenUtils.dpToPx(STEP);

            Paint textPaint = new Paint();
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
            int itemPadding = ScreenUtils.dpToPx(20);
            int screenWidth = AppContext.getScreenWidth();

            int itemTotalWidth = 0;
            for (MediaCategory model : categories) {
                // For now this holds the tab width; the second loop below overwrites it in place
                // with the tab's center x.
                int textWidth = (int) (textPaint.measureText(model.tabName) + itemPadding);
                tabCenters.add(textWidth);
                itemTotalWidth += textWidth;
            }

            // Each tab has a margin on both sides, which gives two gaps per tab.
            int space = categories.size() * 2;
            if (itemTotalWidth < screenWidth) {
                // Leftover width is spread evenly over the gaps. For example, a 1080px screen with
                // 4 tabs totalling 680px gives (1080-680)/8 = 50px per side, which is used only if
                // it is larger than the 10dp minimum.
                int left = (screenWidth - itemTotalWidth) / space;
                itemMargin = itemMargin < left ? left : itemMargin;
            }

            int temp = 0;
            for (int i = 0; i < tabCenters.size(); i++) {
                // Center of tab i = sum of the earlier widths + half its own width + (2i+1)
                // margins, counting two margins for each earlier tab plus this tab's left margin.
                // With widths 100 and 120 and a margin of 20, tab 0 is at 0+50+20=70 and tab 1 at
                // 100+60+60=220.
                int s = temp + tabCenters.get(i) / 2 + (i * 2 + 1) * itemMargin;
                temp = temp + tabCenters.get(i);
                tabCenters.set(i, s);
            }
        }
        this.listener = listener;
    }

    /**
     * Called when the pager changes page; it rebinds only on an actual change and does not notify
     * the listener.
     */
    public void setSelectedIndex(int index) {
        if (this.selectedIndex != index) {
            this.selectedIndex = index;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.listitem_fashion_tab, parent, false);
        TabViewHolder viewHolder = new TabViewHolder(root);
        viewHolder.tabText = (TextView) root.findViewById(R.id.tab_text);
        viewHolder.indicator = root.findViewById(R.id.indicator);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder viewHolder = (TabViewHolder) holder;
        final MediaCategory category = categories.get(position);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.root.getLayoutParams();
        // Margins are written only when they differ from itemMargin, so a recycled view does not
        // trigger a new layout pass on every bind.
        if (params != null && itemMargin > 0 && params.leftMargin != itemMargin) {
            params.rightMargin = itemMargin;
            params.leftMargin = itemMargin;
            viewHolder.root.setLayoutParams(params);
        }
        viewHolder.tabText.setText(category.tabName);
        if (selectedIndex == position) {
            viewHolder.tabText.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.indicator.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tabText.setTextColor(context.getResources().getColor(R.color.app_gray_desc));
            viewHolder.indicator.setVisibility(View.INVISIBLE);
        }
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Taps on the tab that is already selected are ignored; position is the bound
                // position, kept current because every selection change rebinds all rows.
                if (selectedIndex != position) {
                    selectedIndex = position;
                    notifyDataSetChanged();

                    if (listener != null) {
                        listener.onTabSelected(selectedIndex);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }
}
