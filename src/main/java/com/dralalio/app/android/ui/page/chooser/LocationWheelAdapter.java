/*
 * Shows each CYZSLocation's name in a wheel with fixed styling: size 15 text, one gray for normal
 * and selected items, a lighter divider and 5 dp padding above and below.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.content.Context;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSLocation;
import com.dralalio.common.util.ScreenUtils;

import java.util.List;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * The base class receives a toArray snapshot, while getItemText and getItemsCount read items. setItems changes
 * only what those two return.
 */
class LocationWheelAdapter extends ArrayWheelAdapter<Object> {

    final LocationDetailChooser chooser;
    private List<CYZSLocation> items;

    /**
     * The raw List must hold CYZSLocation items. getItemText casts each one, so any other element
     * type throws ClassCastException there.
     */
    public LocationWheelAdapter(LocationDetailChooser locationDetailChooser,
                                Context context, List list) {
        super(context, list.toArray());
        chooser = locationDetailChooser;
        items = list;
        setTextSize(15);
        setTextColor(chooser.resources.getColor(R.color.cyzs_gray_333333));
        setSelectedTextColor(chooser.resources.getColor(R.color.cyzs_gray_333333));
        setDividerColor(chooser.resources.getColor(R.color.cyzs_gray_CCCCCC));
        setItemPaddingTop(ScreenUtils.dpToPx(5.0F));
        setItemPaddingBottom(ScreenUtils.dpToPx(5.0F));
    }

    @Override
    public CharSequence getItemText(int i) {
        // Indexes below 0 or at or past the list size return null instead of throwing.
        if (i >= 0 && i < items.size()) {
            return (items.get(i)).name;
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    public void setItems(List list) {
        items = list;
    }
}
