/*
 * Supplies the wheel's string entries as fixed-width, centered TextViews. The entry at
 * selectedIndex is drawn larger, bold and in its own color. The index only changes through
 * setSelectedIndex, so moving the highlight needs that call plus a refresh of the list.
 */
package com.dralalio.app.android.ui.page.collocation.baseSelect;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.collocation.widget.TosGallery;
import com.dralalio.common.util.ScreenUtils;

import java.util.ArrayList;

public class WheelAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<String> items = new ArrayList<String>();
    /**
     * Stays 0 until setSelectedIndex is called.
     */
    private int selectedIndex;

    public WheelAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        // A null list becomes an empty one, so getCount() returns 0 instead of failing.
        this.items = items == null ? new ArrayList<String>() : items;
    }

    public void setSelectedIndex(int position) {
        this.selectedIndex = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only new views get the TosGallery layout that is 50 dp wide and full height; recycled
        // views keep the layout they already have.
        if (view == null) {
            TextView item = new TextView(context);
            item.setLayoutParams(new TosGallery.LayoutParams(ScreenUtils.dpToPx(50.0F), ViewGroup.LayoutParams.MATCH_PARENT));
            item.setGravity(Gravity.CENTER);
            view = item;
        }

        TextView text = (TextView) view;
        // Both branches set size, boldness and color, so a recycled view that was highlighted
        // loses that style when it is reused for another entry.
        if (i == selectedIndex) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            text.getPaint().setFakeBoldText(true);
            text.setTextColor(context.getResources().getColor(R.color.collocation_text_color));
        } else {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.getPaint().setFakeBoldText(false);
            text.setTextColor(context.getResources().getColor(R.color.collocation_wheel_text_color));
        }
        // The tag holds the same string that is shown as text.
        text.setTag(getItem(i));
        text.setText(items.get(i));
        return view;
    }
}
