/*
 * Supplies the cover flow with one image cell per picker group. It reads picker.groups directly,
 * so it shows whatever setGroups last stored.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.dralalio.app.android.bean.stylist.MaterialGroup;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.CYZSDraweeView;

class GroupImageAdapter extends BaseAdapter {

    final MaterialPickerDialog picker;

    GroupImageAdapter(MaterialPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public int getCount() {
        // Zero when the picker has no groups, so the cover flow shows nothing.
        return picker.hasGroups() ? picker.groups.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return picker.groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView != null) {
            view = convertView;
        } else {
            // New cells come from createItemView and are sized itemSize square; recycled cells
            // keep the size they were given.
            view = picker.createItemView();
            view.setLayoutParams(new Gallery.LayoutParams(picker.itemSize, picker.itemSize));
        }

        MaterialGroup item = picker.groups.get(position);

        // Relies on createItemView putting the image view as the first child; each bind loads the
        // group's image into it.
        ImageLoadUtils.loadImageHolder(item.image, (CYZSDraweeView) ((ViewGroup) view).getChildAt(0), 0, 2130837938);

        return view;
    }
}
