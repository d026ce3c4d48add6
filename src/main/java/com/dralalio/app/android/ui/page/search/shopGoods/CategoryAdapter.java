/*
 * Renders each search category as a single-line text cell with a one-pixel divider beneath it,
 * laid out in rows of cellNum columns. getEmptyView builds the cell in code on first use and
 * rebinds the name and goods count whenever a view is reused. Dividers are shown only on cells
 * that sit above the final row.
 */
package com.dralalio.app.android.ui.page.search.shopGoods;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.adapter.base.TaggedListAdapter;
import com.dralalio.app.android.ui.page.search.shopGoods.bean.SearchShopGoodsHotItemModel;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

public class CategoryAdapter extends TaggedListAdapter {

    /**
     * Column count; isLastRowItem divides positions and the item count by it to work out rows.
     */
    private static final int cellNum = 4;

    public CategoryAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public int getEmptyCount() {
        return this.items.size();
    }

    @Override
    public View getEmptyView(int position, View convertView, ViewGroup parent) {
        // The cell is built only when no recycled view is passed in; the ids name_txt and line let
        // the findViewById calls below locate its children on both paths.
        if (convertView == null) {
            LinearLayout view = new LinearLayout(this.context);
            convertView = view;
            view.setOrientation(LinearLayout.VERTICAL);
            TextView textView = new TextView(this.context);
            textView.setTextColor(this.resources.getColor(R.color.cyzs_gray_666666));
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(13.0f);
            textView.setPadding(0, ScreenUtils.dpToPx(10.0f), 0, ScreenUtils.dpToPx(10.0f));
            textView.setBackgroundColor(this.resources.getColor(R.color.white));
            textView.setId(R.id.name_txt);
            View itemLine = new View(this.context);
            itemLine.setId(R.id.line);
            itemLine.setBackgroundColor(this.resources.getColor(R.color.cyzs_gray_EAEAEA));
            ((LinearLayout) convertView).addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ((LinearLayout) convertView).addView(itemLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        SearchShopGoodsHotItemModel searchShopGoodsHotModel = (SearchShopGoodsHotItemModel) this.items.get(position);
        TextView itemName = (TextView) convertView.findViewById(R.id.name_txt);
        View itemLine2 = convertView.findViewById(R.id.line);
        // The goods count follows the name in full-width parentheses, e.g. name "Dress" with
        // numOfGoods 12 shows "Dress（12）".
        itemName.setText(searchShopGoodsHotModel.name + "（" + searchShopGoodsHotModel.numOfGoods + "）");
        // Visibility is set on every bind, so a recycled cell never keeps the divider state of the
        // position it showed before.
        itemLine2.setVisibility(isLastRowItem(position) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    // True for items outside the last grid row, which get a divider below them
    private boolean isLastRowItem(int position) {
        // Ceiling division of the count by cellNum, e.g. 10 items give 10/4 = 2 remainder 2, so 3
        // rows.
        int rown = getCount() % cellNum == 0 ? getCount() / cellNum : (getCount() / cellNum) + 1;
        // With 10 items, position 5 is in row 1 (< 2) and gets a divider, while position 9 is in
        // row 2 and does not; 4 or fewer items never get one.
        return getCount() > cellNum && position / cellNum < rown - 1;
    }

    @Override
    protected int getLayoutType() {
        return 0;
    }

    @Override
    protected void bindItemView(View itemView, int position) {
    }

    @Override
    protected void fillItemView(Object state, Object tag, int position) {
    }
}
