/*
 * Feeds the chooser's provinces array to a wheel widget. The item count is the array length, and
 * each row shows the entry at its index in the wheelText view of wheel_text_entry.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dralalio.app.android.R;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

// 省市滑动条适配器
class ProvinceWheelAdapter extends AbstractWheelTextAdapter {
    final LocationChooser chooser;

    protected ProvinceWheelAdapter(LocationChooser locationChooser, Context context) {
        // The 0 given here as the item text resource is replaced by wheelText on the next line.
        super(context, R.layout.wheel_text_entry, 0);
        this.chooser = locationChooser;
        setItemTextResource(R.id.wheelText);
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        return super.getItem(index, convertView, parent);
    }

    @Override
    public int getItemsCount() {
        // The array is read on every call, so it must be non-null.
        return this.chooser.provinces.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return this.chooser.provinces[index];
    }
}
