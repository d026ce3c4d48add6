/*
 * Builds the hot-category grid cells for an AdapterView entirely in code, through getCustomView.
 * Each cell is a vertical LinearLayout with a single-line name label showing "name（count）" and a
 * 1px divider beneath it. Children are found by id, so recycled cells are reused as they are. The
 * divider appears only under rows that have another row below, computed for a fixed four-column
 * grid.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.AbstractListAdapter;
import com.dralalio.app.android.ui.page.search.shopGoods.bean.SearchShopGoodsHotItemModel;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class HotCategoryAdapter extends AbstractListAdapter {

    public HotCategoryAdapter(Context context, List<?> items) {
        super(context, items);
    }

    @Override
    public int getDefaultCount() {
        return items.size();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void bindView(View convertView, int position) {

    }

    @Override
    protected void bindItem(Object item, Object item2, int position) {

    }

    @Override
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // New cells are built only when there is nothing to recycle; the ids set below let the
        // lookups after this block find the children in either case.
        if (convertView == null) {
            LinearLayout rootView = new LinearLayout(context);
            rootView.setOrientation(LinearLayout.VERTICAL);
            convertView = rootView;

            TextView nameText = new TextView(context);
            nameText.setTextColor(resources.getColor(R.color.common_ui_text_color));
            nameText.setSingleLine();
            nameText.setEllipsize(TextUtils.TruncateAt.END);
            nameText.setTextSize(13);
            nameText.setPadding(0, ScreenUtils.dpToPx(10), 0, ScreenUtils.dpToPx(10));
            nameText.setBackgroundColor(resources.getColor(R.color.common_color_f5f5f5));
            nameText.setId(R.id.view_hot_category_name);

            View previousDivider = new View(context);
            previousDivider.setId(R.id.view_hot_category_previous_dvider);
            previousDivider.setBackgroundColor(resources.getColor(R.color.common_color_e6e6e6));

            rootView.addView(nameText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            rootView.addView(previousDivider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Items must be SearchShopGoodsHotItemModel, otherwise this cast throws.
        SearchShopGoodsHotItemModel item = (SearchShopGoodsHotItemModel) items.get(position);

        TextView nameText = (TextView) convertView.findViewById(R.id.view_hot_category_name);
        View previousDivider = convertView.findViewById(R.id.view_hot_category_previous_dvider);

        nameText.setText(item.name + "（" + item.numOfGoods + "）");
        // For example, with 10 items in 4 columns, positions 0 to 7 show the divider and 8 and 9
        // do not.
        previousDivider.setVisibility(hasNextRow(position) ? View.VISIBLE : View.GONE);

        return convertView;

    }

    // 多于一行时，除最后一行外都显示分割线
    private boolean hasNextRow(int position) {
        // Must match the column count of the grid that shows this adapter, or dividers land on the
        // wrong rows.
        final int COLUMNS = 4;
        // Ceiling division: 10 items give 10/4+1 = 3 rows, while 8 items give exactly 2.
        int totalRows = getCount() % COLUMNS == 0 ? getCount() / COLUMNS : getCount() / COLUMNS + 1;
        // With 4 or fewer items there is a single row and no divider at all; otherwise true for
        // every row but the last.
        return getCount() > COLUMNS && position / COLUMNS < totalRows - 1;
    }
}
